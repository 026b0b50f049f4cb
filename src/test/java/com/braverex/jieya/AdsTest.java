/*
 * Robolectric tests of the ad flow, driven through CusActivity and AdMgr. They cover rewarded
 * videos and their host callback, the alternating double video ad, the bottom banner with its hide
 * and reload timing, the native dialog ad, daily ad statistics and the store link. Each test
 * advances the main looper with idle so delayed ad callbacks can run.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.v2.AdMgr;
import com.ads.v2.AdStatistics;
import com.ads.v2.DoubleVideoAd;
import com.ads.v2.SingleVideoAd;
import com.huawei.hms.StandIn;
import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppCase {

    /**
     * Scans the content view's children from the last one added, so after a reload the newest
     * BannerView is found; returns null when there is none.
     */
    static BannerView banner(CusActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BannerView) {
                return (BannerView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void rewardedVideoSendsItsReasonToTheHost() throws Exception {
        // Clears SingleVideoAd's cached instance by reflection, so the first showVideoAd finds no
        // video loaded and shows the not-ready toast.
        java.lang.reflect.Field single = SingleVideoAd.class.getDeclaredField("_instance");
        single.setAccessible(true);
        single.set(null, null);
        CusActivity game = game();
        game.setHostInfo("Host", "OnReward");
        game.showVideoAd("coins");
        idle(0);
        assertEquals("视频还未准备好,请稍后重试!", ShadowToast.getTextOfLatestToast());
        // The 500 ms between the two attempts lets the video load, so the second show is expected
        // to succeed.
        idle(500);

        game.showVideoAd("coins");
        idle(1100);
        assertTrue(game.getHasVideoReward());
        // The reward reaches the host only once checkResumeAd runs, as Host.OnReward carrying the
        // reason passed to showVideoAd.
        game.checkResumeAd();
        idle(0);
        assertTrue(unity().contains("Host.OnReward(coins)"));
        assertEquals("", SingleVideoAd.GetInstance().GetReason());
        assertEquals(1, game.getMAdStatistics().videoAdShow);
        assertEquals(1, game.getMAdStatistics().videoAdClick);
    }

    @Test
    public void doubleVideoAdAlternates() {
        CusActivity game = game();
        DoubleVideoAd ads = DoubleVideoAd.GetInstance();
        ads.CacheAd();
        idle(500);
        assertTrue(ads.ShowVideoAd("a"));
        idle(1100);
        assertTrue(game.getHasVideoReward());
        assertTrue(ads.ShowVideoAd("b"));
        idle(1100);
        // Right after the second show no ad is ready, so the third call returns false until
        // another second has passed.
        assertFalse(ads.ShowVideoAd("c"));
        idle(1000);
        assertTrue(ads.ShowVideoAd("c"));
        assertEquals("c", ads.GetReason());
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndReloads() {
        CusActivity game = game();
        games.get(0).pause(); // the test ticks by hand; the paused game drops its timer's ticks
        game.showBanner();
        idle(400);
        BannerView banner = banner(game);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(AppCase.Umeng.events.contains("hw_app_event:71000"));
        banner.performClick();
        assertTrue(AppCase.Umeng.events.contains("hw_app_event:72000"));

        // Stops one tick short of the interval; with an interval of 30 this makes 29 calls, and
        // the same BannerView must remain.
        for (int i = 1; i < App.instance().randomBannerRefreshTime(); i++) {
            AdMgr.tickBanner();
        }
        assertTrue(banner == banner(game));
        // The tick that reaches the interval triggers a reload; the new BannerView replaces the
        // old one, which is detached from its parent.
        AdMgr.tickBanner();
        idle(400);
        BannerView reloaded = banner(game);
        assertNotSame(banner, reloaded);
        assertNull(banner.getParent());

        game.hideBanner();
        idle(0);
        assertEquals(View.INVISIBLE, reloaded.getVisibility());
        // A tick while hidden does nothing. A show followed at once by a hide then leaves the
        // banner that loads afterwards invisible, because onBannerReady reads the shown flag at
        // load time.
        AdMgr.tickBanner();
        game.showBanner();
        game.hideBanner();
        idle(400);
        assertEquals(View.INVISIBLE, banner(game).getVisibility());
    }

    @Test
    public void dialogAdShowsCountsAndCloses() {
        CusActivity game = game();
        game.showDialogAd();
        idle(400);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, game.getMAdStatistics().nativeInterAdShow);
        ((View) dialog.findViewById(R.id.ivBigImg).getParent()).performClick();
        // The click on the big image's parent view is counted as one native dialog click.
        assertEquals(1, game.getMAdStatistics().nativeInterAdClick);
        game.hideDialogAd();
        idle(0);
        assertFalse(dialog.isShowing());

        // With bInExam set, the single dialog ad is expected not to appear.
        App.instance().bInExam = true;
        game.showSingleDialogAd();
        idle(400);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adStatisticsCountTodayAndResetOnANewDay() {
        CusActivity game = game();
        game.getMAdStatistics().logShowNativeInterAd();
        game.getMAdStatistics().logClickVideoAd();
        idle(0);
        assertTrue(AppCase.Umeng.events.contains("show_yscpads:1"));
        assertTrue(AppCase.Umeng.events.contains("click_videoads:1"));

        // A fresh AdStatistics reads today's totals back from the adstatistics preferences.
        AdStatistics again = new AdStatistics();
        again.Init(game);
        assertEquals(1, again.totalAdShow);
        assertEquals(1, again.nativeInterAdShow);

        SharedPreferences pref = game.getSharedPreferences("adstatistics", Context.MODE_PRIVATE);
        // Moving the saved time back one day (86400000 ms) makes Init reset the counters and write
        // the zeros back.
        pref.edit().putLong("last_time_ms", System.currentTimeMillis() - 86400000L).commit();
        AdStatistics nextDay = new AdStatistics();
        nextDay.Init(game);
        assertEquals(0, nextDay.totalAdShow);
        assertEquals(0, pref.getInt("totalAdShow", -1));
    }

    @Test
    public void initAdsLeavesAVideoReadyAndMoreGamesOpensTheStore() {
        CusActivity game = game();
        game.initAds();
        idle(400);
        game.showVideoAd("x");
        idle(0);
        // No toast means initAds left a video ready to show.
        assertNull(ShadowToast.getTextOfLatestToast());

        game.moreGames();
        idle(0);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }
}
