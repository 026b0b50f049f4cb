package com.braverex.jieya;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class MyLog {
    public static final String TAG = "jieya";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
