/*
 * Sets up the application process and holds state that screens share through the static
 * instance(). On start it registers the Huawei mobile services and ads SDKs, the image loader and
 * an analytics pre-initialisation, then works out display scaling figures. Only in the main
 * process does it request remote configuration. It also keeps the ad unit IDs, splash click and
 * show flags, server config and a main-thread handler. Full analytics start-up waits until
 * initUmengSDK is called.
 */
package com.braverex.jieya;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {


    /**
     * Built while App itself is created, which Android does on the main thread, so anything posted
     * here runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.myLooper());

    public static final String Umeng_AppKey = "YOUR_UMENG_APPKEY";
    public static final String Umeng_Channel = "huawei";


    /**
     * Both follow BuildConfig.DEBUG, which is false in this build.
     */
    public static final boolean bDebug =  BuildConfig.DEBUG;
    public static final boolean bUseTestAdId = BuildConfig.DEBUG;

    public static  final boolean IgnoreAllAd = false;

    public  boolean  adClicked = false;

    /**
     * HwInitActivity sets these when a splash ad is clicked or a native splash is shown; App never
     * resets them.
     */
    public boolean kpHasClick;
    public boolean kpHasShow;

    /**
     * Set in onCreate, so instance() returns null if it is called before the application has been
     * created.
     */
    private static App app;
    // 服务器配置
    public ServerCfg serverCfg = new ServerCfg();
    // 开屏广告开关
    public static final boolean SplashAdToggle = true;

    public static final String BannerAdId = "YOUR_BANNER_AD_ID";
    public static final String InterstitialAd = "YOUR_INTERSTITIAL_AD_ID";
    public static final String NativeAd2 = "YOUR_NATIVE_AD_ID_2";
    public static final String NativeAd1 = "YOUR_NATIVE_AD_ID_1";

    public static final String NativeBig1 = "YOUR_NATIVE_BIG_AD_ID_1";
    public static final String NativeBig2 = "YOUR_NATIVE_BIG_AD_ID_2";

    public static final String VideoAdId = "YOUR_VIDEO_AD_ID";
    public static final String VideoAdId_2 = "YOUR_VIDEO_AD_ID_2";

    public static final String SingleDialogID1 = "YOUR_NATIVE_AD_ID_1";
    public static final String SingleDialogID2 = "YOUR_NATIVE_AD_ID_2";

    public static final String DialogNativeAd1 = "YOUR_NATIVE_AD_ID_1";
    public static final String DialogNativeAd2 = "YOUR_NATIVE_AD_ID_2";

    public static final String SplashAdId = "YOUR_SPLASH_AD_ID";
    public static final String SplashAdId_2 = "YOUR_SPLASH_AD_ID_2";
    public static final String CustomSplashAdId = "YOUR_CUSTOM_SPLASH_AD_ID";
    public static final String CustomSplashAdId_2 = "YOUR_CUSTOM_SPLASH_AD_ID_2";
    public boolean bSmallPhone = false;

    public boolean bInExam = false;

    public float scaleFactory = 1.0f;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run later in onCreate, and any callbacks it starts, can
        // already reach instance().
        app = this;

        HuaweiMobileServicesUtil.setApplication(this);
        HwAds.init(this);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // 预初始化SDK
        preInitUmengSdk();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Scales relative to a 720-pixel-wide layout: 1080 px wide gives 1.5, and 720 px gives
        // 1.0.
        scaleFactory = dm.widthPixels / 720.f;
        // The float cast avoids integer division, which would give 0 whenever width is less than
        // height. For example, 1080x1920 gives 0.5625, so the flag is true; 1080x2340 gives about
        // 0.4615, so it is false.
        bSmallPhone = (float) dm.widthPixels / dm.heightPixels >= 0.56220716f;

        MyLog.info("当前版本:" + AndroidUtils.getAppVersionName(this));
        String pname = AndroidUtils.getCurrentProcessNameByAT();
        // If the process name lookup returns null, equals gives false and the config request is
        // skipped.
        if (getPackageName().equals(pname)) {
            // 仅在主进程中执行
            MyLog.info("-----获取远程配置");
            Strategy.reqDepenCfg();
        }
    }

    private void preInitUmengSdk() {
        UMConfigure.preInit(this, Umeng_AppKey, Umeng_Channel);
        UMConfigure.setLogEnabled(bDebug);
    }

    /**
     * Relies on preInitUmengSdk having run in onCreate with the same key and channel; it also
     * turns on automatic page collection.
     */
    public void initUmengSDK() {
        UMConfigure.init(this, Umeng_AppKey, Umeng_Channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Reads the current serverCfg field on every call, so replacing or updating that object takes
     * effect on the next call.
     */
    public int randomBannerRefreshTime(){
        return serverCfg.getBannerRefreshTime();
    }

    public static App instance() {
        return app;
    }
}
