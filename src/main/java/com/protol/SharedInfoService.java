/*
 * Lazily creates one instance, backed by the private SharedPreferences file PREFS, and writes the
 * ad-removed flag under KEY_AD_REMOVED.
 */
package com.protol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept on the device.
 */
public class SharedInfoService {
    public static final String PREFS = "shared_info";
    public static final String KEY_AD_REMOVED = "ad_removed";

    private static SharedInfoService instance;

    private final SharedPreferences pref;

    private SharedInfoService(Context context) {
        // Uses the application context, so the singleton keeps no reference to the context it was
        // given.
        pref = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService(context);
        }
        return instance;
    }

    public void SetAdRemoved(boolean removed) {
        // apply writes to disk asynchronously, but the new value can be read from the preferences
        // at once.
        pref.edit().putBoolean(KEY_AD_REMOVED, removed).apply();
    }
}
