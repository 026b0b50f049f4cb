package com.braverex.jieya;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: Robolectric as the app's host, which creates App, starts
 * HwInitActivity, opens the screen it hands over to, and prints the screens and the app's log.
 * Not a test (surefire leaves it out); run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        App app = App.instance();
        System.out.println("App: scaleFactory " + app.scaleFactory + ", bSmallPhone " + app.bSmallPhone);
        System.out.println("screen: " + HwInitActivity.class.getSimpleName());
        HwInitActivity splash = Robolectric.buildActivity(HwInitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finishing: " + splash.isFinishing() + ", opens: " + next.getComponent().getClassName());
        System.out.println("screen: " + CusActivity.class.getSimpleName());
        Robolectric.buildActivity(CusActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals(MyLog.TAG) || item.tag.equals("Unity")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
