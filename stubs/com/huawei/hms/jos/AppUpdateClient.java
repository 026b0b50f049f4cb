// Stand-in for the app store's update check: there is no app store here, so no newer version is
// offered unless StandIn.offeredVersion names one. Its prompt is a plain dialog.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.StandIn;

public class AppUpdateClient {
    /** String extra: the offered version name, absent when the app is current. */
    public static final String NEW_VERSION = "newVersion";

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        final Intent info = new Intent();
        if (StandIn.offeredVersion != null) {
            info.putExtra(NEW_VERSION, StandIn.offeredVersion);
        }
        StandIn.later(0, () -> callback.onUpdateInfo(info));
    }

    public void showUpdateDialog(Context context, String version) {
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + version + " is available.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
