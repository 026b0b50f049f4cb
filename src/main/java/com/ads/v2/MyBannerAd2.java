/*
 * Puts a banner ad at the bottom of the current activity's content frame and loads it. When the
 * banner loads, it reports event 71000 and passes the view to the callback. Each show call
 * destroys the previous banner and builds a new one. hide only makes the current banner invisible.
 */
package com.ads.v2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.cocos2dx.javascript.hwEvent;

public class MyBannerAd2 {
    private BannerView bannerAdView;
    Function1<View, Unit> adReadyCallback;

    /**
     * The callback is kept in a field, and the load listener reads it when a load finishes.
     */
    public void show(Function1<View, Unit> cb){
        adReadyCallback = cb;
        initBannerAd();
        //2. 构建广告请求对象AdParam。
        AdParam adParam = new AdParam.Builder().build();
        //3. 加载广告，并设置监听器。
        bannerAdView.loadAd(adParam);
    }

    /**
     * Each call removes and destroys the previous banner and adds a new one to the activity's
     * content frame.
     */
    private void initBannerAd() {
        Activity act = CusActivity.getGActivity();
        // The banner is added straight to the window's content frame, over the existing layout,
        // not to a layout the app defines.
        FrameLayout fl = act.getWindow().getDecorView().findViewById(android.R.id.content);
        if (bannerAdView != null) {
            fl.removeView(bannerAdView);
            bannerAdView.destroy();
        }

        //1. 初始化bannerView。
        bannerAdView = new BannerView(act);
        bannerAdView.setAdId("BANNER_AD_ID");
        bannerAdView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);

        //创建FrameLayout.LayoutParams控件的布局参数，用于将广告页添加至父视图contentLayout中
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner spans the full width with wrap-content height and is pinned to the bottom
        // edge.
        lp.gravity = Gravity.BOTTOM;
        fl.addView(bannerAdView, lp);

        //2. 设置横幅广告条的刷新间隔。
        bannerAdView.setBannerRefresh(60);

        //3. 广告状态监听
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The event is sent before the callback receives the view.
                hwEvent.getInstance().appEve(71000);
                adReadyCallback.invoke(bannerAdView);
            }

            @Override
            public void onAdFailed(int errorCode) {
                MyLog.info("MyBannerAd2 onAdFailed.... errorCode:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                // Sets the same App flag that SingleVideoAd sets when it shows a video.
                App.instance().adClicked = true;
                hwEvent.getInstance().appEve(72000);
            }

        });


    }

    public void hide(){
        if(bannerAdView != null) {
            // INVISIBLE keeps the banner's space in the frame; a later show replaces the view with
            // a new one.
            bannerAdView.setVisibility(View.INVISIBLE);
        }
    }
}
