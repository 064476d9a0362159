// Stand-in for Glide's own R (its aar resources are not served here): the view tag id that its targets use,
// a 0x7f id that the app's R.java leaves free.
package com.bumptech.glide;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int glide_custom_view_target_tag = 0x7f080127;

        private id() {
        }
    }
}
