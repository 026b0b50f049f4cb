/*
 * Shows a Huawei splash ad at launch and then opens CusActivity. onCreate loads the first system
 * splash into the SplashView, and each loader arms a single timeout message on timeoutHandler.
 * Load failure, dismissal, the skip button and the timeout all go through jump(). The hasPaused
 * flag lets only the first such call start CusActivity and finish this screen. onStop cancels the
 * timeout and blocks jumps while the screen is hidden; onRestart clears the block and jumps, so
 * returning from an ad page continues into the app. The other loaders chain native splash units,
 * or a second system splash, into the same jump path.
 */
package com.braverex.jieya;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

import org.cocos2dx.javascript.hwEvent;

public class HwInitActivity extends Activity {

    /**
     * Every loader removes any pending message with this code before sending a new one, so at most
     * one timeout is outstanding and the latest deadline replaces earlier ones.
     */
    private static final int MSG_AD_TIMEOUT = 1001;


    // 开屏广告加载超时时间（毫秒）
    private static final int AD_TIMEOUT = 10000;

    // 是否已跳转，防止重复跳转
    private boolean hasPaused = false;

    /**
     * Taken from the hw_splash layout; both system splash loaders load into this same view.
     */
    SplashView mSplashView;

    /**
     * Set only by the first system splash's onAdLoaded. A dismissal reported without a prior load
     * does not jump, which leaves the exit to the failure callback or the timeout.
     */
    boolean m_splash1_loaded;

    boolean customSplashFailed = false;

    // 统一设置为竖屏模式
    int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Created with the activity on the main thread, so timeout messages are handled there.
     * Returning false also lets the Handler's own handleMessage run.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Without window focus, for example while an ad page or the notification shade covers
            // this screen, the timeout checks again a second later; onStop clears it, and
            // onRestart does the jump instead.
            if (HwInitActivity.this.hasWindowFocus()) {
                MyLog.info("timeout Handler called....");
                jump();
            } else {
                timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 1000);
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 当系统版本为P及以上时，绘制全面屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            // 设置页面全屏显示
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置页面延伸进刘海区显示
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Changes to lp take effect only once they are passed back through setAttributes.
            window.setAttributes(lp);
        }
        // 填充布局
        setContentView(R.layout.hw_splash);
        //广告容器
        mSplashView = findViewById(R.id.splash_ad_view);


        // Starts with the system splash, which arms the 10-second timeout.
        loadFirstSystemSplash();
    }

    /**
     * hasPaused also serves as the already-left flag. Once it is true, later calls from ad
     * callbacks, the skip button or the timeout do nothing. finish() keeps the splash screen off
     * the back stack.
     */
    private void jump() {
        MyLog.info("jump called!");
        if (!hasPaused) {
            hasPaused = true;
            startActivity(new Intent(HwInitActivity.this, CusActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Removing the message also stops the one-second recheck loop that runs while the window
        // lacks focus.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing the flag lets jump proceed. For example, a user taps the ad, the ad page hides
        // this screen (onStop), and on return (onRestart) CusActivity opens at once instead of
        // waiting for a callback.
        hasPaused = false;
        jump();
    }

    /**
     * Requests the CustomSplashAdId native unit. On failure it records customSplashFailed and
     * jumps. It has no click handler, so clicks here do not set kpHasClick.
     */
    void loadSecondAd() {

        // 创建NativeAdLoader.Builder对象，参数一是进程上下文，参数二是自定义浮层广告位ID
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, App.CustomSplashAdId);
        // 设置监听器，以监听广告请求的结果
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // 展示广告
                showNativeAd(nativeAd);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                customSplashFailed = true;
                // 广告加载失败
                MyLog.info("原生插屏加载失败!");
                jump();
            }
        });

        // 构建原生广告加载器对象
        NativeAdLoader nativeAdLoader = builder.build();
        // 开始请求
        nativeAdLoader.loadAd(new AdParam.Builder().build());
        // Removing first means this 5-second deadline replaces any longer one armed earlier, such
        // as the 10-second system-splash timeout.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5000);
    }

    /**
     * First of a two-step native chain: a failure hands off to loadSecondNativeAd, which re-arms
     * its own 5-second timeout. For example, if the first request fails at 2 s, the deadline moves
     * to about 7 s.
     */
    private void loadFirstNativeAd() {
        // 创建NativeAdLoader.Builder对象，参数一是进程上下文，参数二是自定义浮层广告位ID
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, App.CustomSplashAdId);
        // 设置监听器，以监听广告请求的结果
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                MyLog.info("第1个原生开屏加载成功!");
                // 展示广告
                showNativeAd(nativeAd);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                MyLog.info(String.format("第1个原生开屏加载失败! errorCode:%d", errorCode));
                loadSecondNativeAd();
            }

            @Override
            public void onAdClicked() {
                // 广告被用户点击
                App.instance().kpHasClick = true;
            }
        });

        // 构建原生广告加载器对象
        NativeAdLoader nativeAdLoader = builder.build();
        // 开始请求
        nativeAdLoader.loadAd(new AdParam.Builder().build());
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5000);
    }

    /**
     * Last step of the native chain: a failure jumps straight to CusActivity.
     */
    private void loadSecondNativeAd() {
        // 创建NativeAdLoader.Builder对象，参数一是进程上下文，参数二是自定义浮层广告位ID
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, App.CustomSplashAdId_2);
        // 设置监听器，以监听广告请求的结果
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                MyLog.info("第2个原生开屏加载成功!");
                // 展示广告
                showNativeAd(nativeAd);
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                MyLog.info(String.format("第2个原生开屏加载失败! errorCode:%d", errorCode));
                jump();
            }

            @Override
            public void onAdClicked() {
                // 广告被用户点击
                App.instance().kpHasClick = true;
            }
        });

        // 构建原生广告加载器对象
        NativeAdLoader nativeAdLoader = builder.build();
        // 开始请求
        nativeAdLoader.loadAd(new AdParam.Builder().build());
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5000);
    }


    /**
     * Inflates activity_splash2 as a NativeView, binds its title, media and call-to-action views,
     * and adds it on top of the existing content. The pending timeout is not cancelled, so the ad
     * stays up only until skip or that timeout.
     */
    private void showNativeAd(NativeAd nativeAd) {
        // 准备自定义显示效果

        NativeView nativeView = (NativeView) getLayoutInflater().inflate(R.layout.activity_splash2, null);


        nativeView.setTitleView(nativeView.findViewById(R.id.tv_recommand));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.setMediaView(nativeView.findViewById(R.id.ivBigImg));
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        nativeView.setCallToActionView(nativeView.findViewById(R.id.click_bn));
        // The text is set only when the ad supplies one.
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // This overrides the visibility chosen just above, so the call-to-action button always
        // ends up hidden; only the media and the skip control stay visible.
        nativeView.findViewById(R.id.click_bn).setVisibility(View.INVISIBLE);
        nativeView.getTitleView().setVisibility(View.INVISIBLE);
        nativeView.findViewById(R.id.sp_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });

        // 在NativeView中注册NativeAd，完成绑定关系
        nativeView.setNativeAd(nativeAd);
        // 展示自定义显示效果
        addContentView(nativeView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Records that a native splash was displayed.
        App.instance().kpHasShow = true;
    }


    /**
     * Loads SplashAdId into mSplashView with a 10-second timeout. Failure jumps, and dismissal
     * jumps only after a successful load.
     */
    private void loadFirstSystemSplash() {
        MyLog.info("===> loadFirstSystemSplash");
        AdParam adParam = new AdParam.Builder().build();
        // 广告加载回调
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功
                MyLog.info("splash_1 onAdLoaded.");
                m_splash1_loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 广告加载失败
                MyLog.info("splash_1 onAdFailedToLoad. errorCode:" + errorCode);
                jump();
            }

            @Override
            public void onAdDismissed() {
                // 广告显示结束
                MyLog.info("splash_1 onAdDismissed.");
                if (m_splash1_loaded) {
                    jump();
                }
            }
        };
        // A click marks kpHasClick and reports one event code to hwEvent; a show reports another.
        mSplashView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdClick() {
                App.instance().kpHasClick = true;
                hwEvent.getInstance().splashEve(12000);
            }

            @Override
            public void onAdShowed() {
                hwEvent.getInstance().splashEve(11000);
            }
        });

        // 音频焦点类型
        mSplashView.setAudioFocusType(1);
        // 开始加载开屏广告
        mSplashView.load(App.SplashAdId, orientation, adParam, loadListener);

        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }


    /**
     * Loads SplashAdId_2 into the same SplashView. Unlike the first splash, it jumps on dismissal
     * without checking that a load succeeded.
     */
    private void loadSecondSystemSplashAd() {
        MyLog.info("===> loadSecondSystemSplashAd");
        AdParam adParam = new AdParam.Builder().build();
        // 广告加载回调
        SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功
                MyLog.info("splash_2 onAdLoaded.");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 广告加载失败
                MyLog.info("splash_2 onAdFailedToLoad. errorCode:" + errorCode);
                jump();
            }

            @Override
            public void onAdDismissed() {
                // 广告显示结束
                MyLog.info("splash_2 onAdDismissed.");
                jump();
            }
        };

        // 音频焦点类型
        mSplashView.setAudioFocusType(1);
        // 开始加载开屏广告
        mSplashView.load(App.SplashAdId_2, orientation, adParam, loadListener);

        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }
}
