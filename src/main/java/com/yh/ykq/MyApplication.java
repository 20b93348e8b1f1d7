/*
 * Creates the shared interstitial map at app start; it stays null before onCreate, and DataUtils
 * adds and removes its per-activity entries.
 */
package com.yh.ykq;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's start class, created from the manifest.
 */
public class MyApplication extends Application {
    /** Activity name to Boolean: an interstitial is on screen over that activity. */
    public static Map<String, Boolean> innerADMap;

    @Override
    public void onCreate() {
        super.onCreate();
        innerADMap = new HashMap<>();
    }
}
