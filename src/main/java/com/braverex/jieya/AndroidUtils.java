/*
 * Small helpers that read this app's version name from PackageManager and the current process name
 * from ActivityThread by reflection; each returns a fallback instead of throwing.
 */
package com.braverex.jieya;

import android.content.Context;
import android.content.pm.PackageManager;

public class AndroidUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the package is not found.
            return "";
        }
    }

    /**
     * The name of this process, as ActivityThread knows it; null when it cannot be read.
     */
    public static String getCurrentProcessNameByAT() {
        try {
            return (String) Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName").invoke(null);
        } catch (Exception e) {
            MyLog.info("getCurrentProcessNameByAT failed: " + e);
            return null;
        }
    }
}
