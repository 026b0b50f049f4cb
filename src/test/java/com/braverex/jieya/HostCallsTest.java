/*
 * Robolectric tests of calls the host game makes into CusActivity: Umeng reports, removing ads and
 * the resume ad, the double back press, the privacy and terms screens, vibration, and the native
 * ad message.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.ScrollView;
import android.widget.TextView;

import com.protol.PrivacyPolicyActivity;
import com.protol.SharedInfoService;
import com.protol.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HostCallsTest extends AppCase {

    @Test
    public void reportsReachUmeng() {
        CusActivity game = game();
        game.report("level_start", "3");
        // A report without a value reaches Umeng with an empty value, recorded as open:.
        game.report("open");
        idle(0);
        assertTrue(AppCase.Umeng.events.contains("level_start:3"));
        assertTrue(AppCase.Umeng.events.contains("open:"));
    }

    @Test
    public void removedAdsAreSavedAndSkipTheResumeAd() {
        CusActivity game = game();
        // Drops the activities started during setup, so the next started activity is the resume
        // splash.
        shadowOf(game).clearNextStartedActivities();
        game.setHasResumeAd(true);
        game.checkResumeAd();
        idle(0);
        Intent resume = shadowOf(game).getNextStartedActivity();
        assertEquals(HwInitActivity.class.getName(), resume.getComponent().getClassName());
        // The resume ad is HwInitActivity, started with the ResumeAd extra set to true.
        assertTrue(resume.getBooleanExtra("ResumeAd", false));

        // Removing ads saves the flag through SharedInfoService; after that, a pending resume ad
        // starts nothing and is cleared.
        game.setAdRemove(true);
        idle(0);
        assertTrue(game.getSharedPreferences(SharedInfoService.PREFS, Context.MODE_PRIVATE)
                .getBoolean(SharedInfoService.KEY_AD_REMOVED, false));
        game.setHasResumeAd(true);
        game.checkResumeAd();
        idle(0);
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(game.getHasResumeAd());
    }

    @Test
    public void firstBackShowsAToastAndALaterOneAgain() {
        CusActivity game = game();
        game.xxBackPressed();
        idle(0);
        assertEquals("再次返回退出游戏!", ShadowToast.getTextOfLatestToast());
        // System.exit would end the test run: the second press comes 2.5 s after the first.
        game.setLastBackTimeMs(game.getLastBackTimeMs() - 2500);
        game.xxBackPressed();
        idle(0);
        // Two toasts show that the later press warned again instead of exiting, and the screen
        // stays open.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(game.isFinishing());
    }

    @Test
    public void privacyAndTermsScreensShowTheirText() {
        CusActivity game = game();
        game.gotoYinsiActivity();
        Intent privacy = shadowOf(game).getNextStartedActivity();
        game.gotoFuwuxieyiActivity();
        Intent terms = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());

        // TermsActivity is built from the intent the game started, and its title and text must
        // come from the subclass's resource ids.
        TermsActivity screen = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        assertEquals(screen.getString(R.string.terms_title), screen.getTitle().toString());
        // The text view is the only child of the ScrollView at the top of the content view.
        ScrollView scroll = (ScrollView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.terms_text), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void smallHostCalls() {
        CusActivity game = game();
        game.vibrator(300);
        // The requested duration reaches the system vibrator unchanged, in milliseconds.
        assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        game.setHostInfo("Host", "OnMsg");
        // showBigNativeAd is expected to send _check_banner_ to the host method set by
        // setHostInfo.
        game.showBigNativeAd();
        assertTrue(unity().contains("Host.OnMsg(_check_banner_)"));
    }
}
