/*
 * Keeps all ad state in static fields shared by every caller. showBanner and hideBanner set a
 * shown flag on one reused MyBannerAd2, whose ready callback applies that flag, and tickBanner
 * counts seconds until it reloads the banner. showDialogAd loads a native ad, which is put in a
 * Dialog only if hideDialogAd was not called in the meantime. App.IgnoreAllAd makes initSDK stop
 * after Umeng init and makes showBanner and showDialogAd do nothing, while hide and tick calls
 * still run.
 */
package com.ads.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.braverex.jieya.App;
import com.braverex.jieya.BuildConfig;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.braverex.jieya.R;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ads the game asks CusActivity for: start-up, the bottom banner and its reloads, the native
 * dialog ad, and more games. Called on the main thread.
 */
public class AdMgr {
    /**
     * Created on the first showBanner and reused for every later show and reload.
     */
    private static MyBannerAd2 banner;
    /**
     * Whether the banner should be visible; onBannerReady reads it when a load finishes, so the
     * latest show or hide wins.
     */
    private static boolean bannerShown;
    /**
     * Seconds counted by tickBanner since the last show or reload.
     */
    private static int bannerSeconds;
    /**
     * Cleared by hideDialogAd, so a native ad that arrives after the hide is dropped instead of
     * shown.
     */
    private static boolean dialogWanted;
    /**
     * The open dialog, or null; closeDialog dismisses it and clears this field.
     */
    private static Dialog dialog;

    // A banner that loads after hideBanner stays hidden.
    private static final Function1<View, Unit> onBannerReady = view -> {
        view.setVisibility(bannerShown ? View.VISIBLE : View.INVISIBLE);
        return Unit.INSTANCE;
    };

    public static void initSDK(Activity activity) {
        App.instance().initUmengSDK();
        if (App.IgnoreAllAd) {
            return;
        }
        SingleVideoAd.GetInstance().LoadVideo();
    }

    public static void showBanner() {
        if (App.IgnoreAllAd) {
            return;
        }
        if (banner == null) {
            banner = new MyBannerAd2();
        }
        bannerShown = true;
        // Resetting the count means a manual show restarts the reload interval.
        bannerSeconds = 0;
        banner.show(onBannerReady);
    }

    public static void hideBanner() {
        bannerShown = false;
        if (banner != null) {
            banner.hide();
        }
    }

    /**
     * Called every second: a shown banner is reloaded after randomBannerRefreshTime() seconds.
     */
    public static void tickBanner() {
        if (!bannerShown) {
            return;
        }
        // banner is non-null here, because bannerShown is only set after the banner is created.
        // With an interval of 30, ticks 1 to 29 only count, and tick 30 reloads and sets the count
        // back to 0.
        if (++bannerSeconds >= App.instance().randomBannerRefreshTime()) {
            bannerSeconds = 0;
            banner.show(onBannerReady);
        }
    }

    public static void showDialogAd(boolean single) {
        if (App.IgnoreAllAd) {
            return;
        }
        dialogWanted = true;
        final CusActivity act = CusActivity.getGActivity();
        // single selects the ad unit: App.SingleDialogID1 when true, App.DialogNativeAd1
        // otherwise.
        new NativeAdLoader.Builder(act, single ? App.SingleDialogID1 : App.DialogNativeAd1)
                .setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The load is asynchronous; a hideDialogAd in between sets dialogWanted to
                        // false, and the ad is discarded.
                        if (dialogWanted) {
                            showNativeDialog(act, nativeAd);
                        }
                    }
                }).setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        MyLog.info("原生插屏加载失败! errorCode:" + errorCode);
                    }

                    @Override
                    public void onAdClicked() {
                        act.getMAdStatistics().logClickNativeInterAd();
                    }
                }).build().loadAd(new AdParam.Builder().build());
    }

    private static void showNativeDialog(CusActivity act, NativeAd nativeAd) {
        // Any earlier dialog is dismissed first, so at most one is open and a second load replaces
        // the first.
        closeDialog();
        NativeView nativeView = (NativeView) act.getLayoutInflater().inflate(R.layout.activity_splash2, null);
        nativeView.setTitleView(nativeView.findViewById(R.id.tv_recommand));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ivBigImg));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        nativeView.setCallToActionView(nativeView.findViewById(R.id.click_bn));
        // Without call-to-action text, the button is made invisible but still takes up its space
        // in the layout.
        if (nativeAd.getCallToAction() == null) {
            nativeView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The skip button closes the dialog.
        nativeView.findViewById(R.id.sp_skip).setOnClickListener(v -> hideDialogAd());
        nativeView.setNativeAd(nativeAd);
        dialog = new Dialog(act);
        dialog.setContentView(nativeView);
        dialog.show();
        // The show is counted only once the dialog is on screen, not when the ad loads.
        act.getMAdStatistics().logShowNativeInterAd();
    }

    public static void hideDialogAd() {
        dialogWanted = false;
        closeDialog();
    }

    private static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Opens this game's page in the installed app store, which lists the maker's other games.
     */
    public static void moreGames() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles market: URIs, startActivity throws ActivityNotFoundException, which is
        // only logged.
        try {
            CusActivity.getGActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyLog.info("no app store: " + e.getMessage());
        }
    }
}
