package com.norronia.tools.paper.utils;

import android.content.Context;

/**
 * Reads the app's resources through the context that the app hands over when it starts.
 */
public final class ResUtils {
    private static Context sContext;

    private ResUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context, so no activity is held in this static field.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getInt(int resId) {
        // Throws until init has been called.
        return sContext.getResources().getInteger(resId);
    }
}
