package com.quarotro.portgasdace;

/**
 * One tile of the grids: a title and the drawable shown with it.
 */
public class RecyclerData {
    private String title;
    private int imgid;

    public RecyclerData(String title, int imgid) {
        this.title = title;
        this.imgid = imgid;
    }

    public String getTitle() {
        return title;
    }

    public int getImgid() {
        return imgid;
    }
}
