/*
 * Robolectric tests of the launch path. App setup is checked on a small high-density screen, and
 * HwInitActivity must report its splash events and hand over to CusActivity exactly once, whether
 * the ad shows, fails, stays silent without window focus, or the splash is stopped.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class LaunchTest extends AppCase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void appStartsAndSplashHandsOverToTheGameOnce() {
        App app = App.instance();
        assertEquals(1.5f, app.scaleFactory, 1e-6);
        assertTrue(app.bSmallPhone);
        assertTrue(logged("当前版本:1.1.4"));
        assertTrue(logged("获取远程配置"));

        HwInitActivity splash = Robolectric.buildActivity(HwInitActivity.class).setup().get();
        // 600 ms lets the splash ad load and show, which is reported as hw_splash_event 11000.
        idle(600);
        assertTrue(AppCase.Umeng.events.contains("hw_splash_event:11000"));
        splash.findViewById(R.id.splash_ad_view).performClick();
        assertTrue(AppCase.Umeng.events.contains("hw_splash_event:12000"));
        assertTrue(app.kpHasClick);

        // After 11 s more, exactly one CusActivity start is expected and the splash must be
        // finishing.
        idle(11000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CusActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedSplashLoadOpensTheGame() {
        // With adError set, the splash load is expected to fail and the game to open within 600
        // ms.
        StandIn.adError = 3;
        HwInitActivity splash = Robolectric.buildActivity(HwInitActivity.class).setup().get();
        idle(600);
        assertEquals(CusActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void timeoutWithoutFocusLeavesOnceFocusReturns() {
        StandIn.adSilent = true;
        ActivityController<HwInitActivity> controller = Robolectric.buildActivity(HwInitActivity.class).setup();
        // Without window focus no handover happens even after 11 s; regaining focus lets it happen
        // within a second.
        controller.windowFocusChanged(false);
        idle(11000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.windowFocusChanged(true);
        idle(1000);
        assertEquals(CusActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stoppedSplashWaitsForRestart() {
        ActivityController<HwInitActivity> controller = Robolectric.buildActivity(HwInitActivity.class).setup();
        idle(600);
        // A stopped splash does not start the game however long it waits; restart starts it at
        // once, with no idle needed.
        controller.pause().stop();
        idle(11000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.restart();
        assertEquals(CusActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
