/*
 * Handles the result of an HMS app update check. When the result Intent carries a new version
 * name, it asks AppUpdateClient to show its update dialog over the stored activity; otherwise it
 * only logs.
 */
package com.ads;

import android.app.Activity;
import android.content.Intent;

import com.braverex.jieya.MyLog;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.CheckUpdateCallBack;
import com.huawei.hms.jos.JosApps;

/**
 * Answers the app update check: a newer version gets the store's update prompt.
 */
public class HwUpdateCallback implements CheckUpdateCallBack {
    private final Activity activity;

    public HwUpdateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        String version = intent.getStringExtra(AppUpdateClient.NEW_VERSION);
        // A missing NEW_VERSION extra is read as meaning there is no newer version.
        if (version == null) {
            MyLog.info("已是最新版本");
        } else {
            MyLog.info("发现新版本:" + version);
            JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, version);
        }
    }
}
