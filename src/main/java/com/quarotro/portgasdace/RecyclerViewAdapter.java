package com.quarotro.portgasdace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Adapter class for our recycler data.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

    /**
     * Held by reference, not copied; later changes to the caller's list show up only after a
     * notify call.
     */
    private ArrayList<RecyclerData> tiles;
    private Context mcontext;

    // Constructor for our array list and context.
    public RecyclerViewAdapter(ArrayList<RecyclerData> tiles, Context mcontext) {
        this.tiles = tiles;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the layout file for each item of recycler view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        // The "screens" type uses its own item layout
        if (SuperActivity.type.equals("screens")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.screens_layout, parent, false);
        }
        // Both layouts must contain idTVCourse and idIVcourseIV, because the holder looks them up
        // and calls setSelected on the text view.
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Set the data to textview and imageview.
        RecyclerData recyclerData = tiles.get(position);
        holder.titleView.setText(recyclerData.getTitle());
        holder.imageView.setImageResource(recyclerData.getImgid());

        holder.itemView.setOnClickListener(v -> {
            // type is read at click time, not at bind time, so a later change to
            // SuperActivity.type changes what existing items do.
            if (SuperActivity.type.equals("screens")) {
                MenuActivity.position = new Random().nextInt(6) + 1; // Random screen position from 1 to 6
                new SplashActivity().qurekaInter(mcontext);
            } else {
                // mcontext is the context given to the constructor; MenuActivity passes its
                // application context.
                new SplashActivity().customAdsTab(mcontext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    // View Holder Class to handle Recycler View.
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.idTVCourse);
            imageView = itemView.findViewById(R.id.idIVcourseIV);
            // A TextView with marquee ellipsize only scrolls while selected.
            titleView.setSelected(true);
        }
    }
}
