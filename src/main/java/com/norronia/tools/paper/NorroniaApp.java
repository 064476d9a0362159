package com.norronia.tools.paper;

import android.app.Application;

/**
 * Registered as the application class; onCreate only defers to Application.
 */
public class NorroniaApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
