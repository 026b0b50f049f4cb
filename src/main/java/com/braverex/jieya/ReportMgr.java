/*
 * Logs each custom event, then forwards its key and value to Umeng's MobclickAgent against the
 * application, through one shared instance.
 */
package com.braverex.jieya;

import com.umeng.analytics.MobclickAgent;

/**
 * Sends the game's custom events to Umeng.
 */
public class ReportMgr {
    private static final ReportMgr instance = new ReportMgr();

    public static ReportMgr getInstance() {
        return instance;
    }

    public void CustomEvent(String key, String value) {
        MyLog.info("CustomEvent " + key + ":" + value);
        MobclickAgent.onEvent(App.instance(), key, value);
    }
}
