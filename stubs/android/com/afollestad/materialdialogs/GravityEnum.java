// Stand-in for material-dialogs (not served as a jar here): where a text is placed.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    /**
     * Only CENTER; the library also has START and END.
     */
    CENTER(Gravity.CENTER_HORIZONTAL);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
