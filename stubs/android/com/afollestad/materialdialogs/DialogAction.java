// Stand-in for material-dialogs (not served as a jar here): the dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * Only POSITIVE; the library also has NEUTRAL and NEGATIVE.
     */
    POSITIVE
}
