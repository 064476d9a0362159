package com.norronia.tools.paper;

import android.app.Application;

import com.norronia.tools.paper.utils.ResUtils;

/**
 * Registered as the application class; onCreate hands the app context to ResUtils, which reads
 * the resources for the utilities.
 */
public class NorroniaApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ResUtils.init(this);
    }

}
