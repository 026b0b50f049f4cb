package org.cocos2dx.javascript;

import android.app.Activity;

import com.braverex.jieya.MyLog;
import com.braverex.jieya.ReportMgr;

/**
 * Ad conversion events (11000 splash shown, 12000 splash clicked, 71000 banner loaded, 72000
 * banner clicked), reported through ReportMgr. Splash events come before the game screen exists,
 * so nothing here needs it.
 */
public class hwEvent {
    private static final hwEvent instance = new hwEvent();

    public static hwEvent getInstance() {
        return instance;
    }

    public void initOCPX(Activity activity) {
        MyLog.info("hwEvent initOCPX " + activity.getLocalClassName());
    }

    public void splashEve(int code) {
        ReportMgr.getInstance().CustomEvent("hw_splash_event", String.valueOf(code));
    }

    public void appEve(int code) {
        ReportMgr.getInstance().CustomEvent("hw_app_event", String.valueOf(code));
    }
}
