// Stand-in for MoPub's Facebook native renderer (stubs/): only remembers which layout to inflate;
// the placeholder ad fills in none of the views.
package com.mopub.nativeads;

public class FacebookAdRenderer {
    final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public static class FacebookViewBinder {
        final int layoutId;

        private FacebookViewBinder(int layoutId) {
            this.layoutId = layoutId;
        }

        public static class Builder {
            private final int layoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            /**
             * These setters ignore their ids, so only the layout id reaches the ad view and no
             * view is filled in.
             */
            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder sponsoredNameId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(layoutId);
            }
        }
    }
}
