/*
 * Keeps daily counts of ad shows and clicks for four kinds (kaiping, sysInter, nativeInter, video)
 * plus a total for each, holding them both in public fields and in a private "adstatistics"
 * preferences file. Init must run first, because it opens the preferences that every log method
 * writes to. Init then either clears everything, when the stored reset date is not today, or loads
 * the stored counts. Each log method raises one per-kind counter and the matching total, commits
 * both and reports both through the activity's report call. Init also records any pending kaiping
 * show or click flagged on App.
 */
package com.ads.v2;

import android.app.Activity;
import android.content.SharedPreferences;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdStatistics {
    /**
     * Preference keys; only Reset writes last_time_ms, so it holds the time of the last daily
     * reset, not of the last logged event.
     */
    private static final String Tag_lastTimeMs = "last_time_ms";
    private static final String Tag_totalAdShow = "totalAdShow";
    private static final String Tag_totalAdClick = "totalAdClick";
    private static final String Tag_kaipingAdShow = "kaipingAdShow";
    private static final String Tag_kaipingAdClick = "kaipingAdClick";
    private static final String Tag_sysInterAdShow = "sysInterAdShow";
    private static final String Tag_sysInterAdClick = "sysInterAdClick";
    private static final String Tag_nativeInterAdShow = "nativeInterAdShow";
    private static final String Tag_nativeInterAdClick = "nativeInterAdClick";
    private static final String Tag_videoAdShow = "videoAdShow";
    private static final String Tag_videoAdClick = "videoAdClick";

    /**
     * Each log method raises one per-kind field and its total together, so while only these
     * methods write them, each total equals the sum of the four matching per-kind fields.
     */
    public int totalAdShow;
    public int totalAdClick;

    public int kaipingAdShow;
    public int kaipingAdClick;

    public int sysInterAdShow;
    public int sysInterAdClick;

    public int nativeInterAdShow;
    public int nativeInterAdClick;

    public int videoAdShow;
    public int videoAdClick;

    /**
     * Null until Init runs; the log methods use it without a check.
     */
    private SharedPreferences pref;

    public void Init(Activity activity){
        pref = activity.getSharedPreferences("adstatistics", Activity.MODE_PRIVATE);
        // A missing key gives 0, the epoch, whose date never matches today's, so the first Init on
        // a device always resets and stamps the file.
        long time = pref.getLong(Tag_lastTimeMs, 0);
        // Days are compared as yyyy-MM-dd strings in the default time zone: a stamp at 23:50 and
        // an Init at 00:10 the next day differ, so the counts reset even though only 20 minutes
        // passed.
        String dateStr = GetDateString(time);
        String nowStr = GetDateString(System.currentTimeMillis());
        if(!dateStr.equals(nowStr)) {
            // Reset clears the stored and the in-memory values. It stamps the current time, so
            // later Init calls on the same day load the counts instead of resetting them.
            Reset();
        }else{
            totalAdShow = pref.getInt(Tag_totalAdShow, 0);
            totalAdClick = pref.getInt(Tag_totalAdClick, 0);
            kaipingAdShow = pref.getInt(Tag_kaipingAdShow, 0);
            kaipingAdClick = pref.getInt(Tag_kaipingAdClick, 0);
            sysInterAdShow = pref.getInt(Tag_sysInterAdShow, 0);
            sysInterAdClick = pref.getInt(Tag_sysInterAdClick, 0);
            nativeInterAdShow = pref.getInt(Tag_nativeInterAdShow, 0);
            nativeInterAdClick = pref.getInt(Tag_nativeInterAdClick, 0);
            videoAdShow = pref.getInt(Tag_videoAdShow, 0);
            videoAdClick = pref.getInt(Tag_videoAdClick, 0);
        }

        // Each App flag is cleared before logging, so a later Init does not count the same event
        // again; this runs after the reset, so the event lands in today's counts.
        if(App.instance().kpHasShow) {
            App.instance().kpHasShow = false;
            logShowKaiPingAd();
        }

        if(App.instance().kpHasClick) {
            App.instance().kpHasClick = false;
            logClickKaiPingAd();
        }
    }

    private String GetDateString(long timeMs){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(timeMs);
        return formatter.format(date);
    }

    private void Reset(){
        SharedPreferences.Editor editor = pref.edit();
        // Only the reset time is stamped, which keeps the day check tied to when the counts were
        // cleared.
        long timeMs = System.currentTimeMillis();
        editor.putLong(Tag_lastTimeMs, timeMs);
        editor.putInt(Tag_totalAdShow, 0);
        editor.putInt(Tag_totalAdClick, 0);
        editor.putInt(Tag_kaipingAdShow, 0);
        editor.putInt(Tag_kaipingAdClick, 0);
        editor.putInt(Tag_sysInterAdShow, 0);
        editor.putInt(Tag_sysInterAdClick, 0);
        editor.putInt(Tag_nativeInterAdShow, 0);
        editor.putInt(Tag_nativeInterAdClick, 0);
        editor.putInt(Tag_videoAdShow, 0);
        editor.putInt(Tag_videoAdClick, 0);
        // commit writes synchronously, so the zeroed values are stored before Init goes on.
        editor.commit();
        // The in-memory fields are zeroed too, so they match what was just stored.
        totalAdShow = totalAdClick = 0;
        kaipingAdShow = kaipingAdClick = 0;
        sysInterAdShow = sysInterAdClick = 0;
        nativeInterAdShow = nativeInterAdClick = 0;
        videoAdShow = videoAdClick = 0;
    }

    //开屏广告
    public void logShowKaiPingAd(){
        // Counters are raised before they are stored and reported: with kaipingAdShow 2 and
        // totalAdShow 5, this stores 3 and 6, then reports "6" as show_ads and "3" as show_kpads.
        kaipingAdShow++;
        totalAdShow++;
        // Both keys go out in one commit, so the stored per-kind and total values stay in step.
        pref.edit().putInt(Tag_kaipingAdShow, kaipingAdShow).putInt(Tag_totalAdShow, totalAdShow).commit();
        // The reported values are today's running counts as strings, not increments of one.
        CusActivity.getGActivity().report("show_ads", totalAdShow+"");
        CusActivity.getGActivity().report("show_kpads", kaipingAdShow+"");
    }
    public void logClickKaiPingAd(){
        // Same pattern as the show method, for the click counters and the click_ads and
        // click_kpads reports.
        kaipingAdClick++;
        totalAdClick++;
        pref.edit().putInt(Tag_kaipingAdClick, kaipingAdClick).putInt(Tag_totalAdClick, totalAdClick).commit();
        CusActivity.getGActivity().report("click_ads", totalAdClick+"");
        CusActivity.getGActivity().report("click_kpads", kaipingAdClick+"");
    }

    //插屏
    public void logShowSystemInterAd(){
        // Same pattern, under show_cpads.
        sysInterAdShow++;
        totalAdShow++;
        pref.edit().putInt(Tag_sysInterAdShow, sysInterAdShow).putInt(Tag_totalAdShow, totalAdShow).commit();
        CusActivity.getGActivity().report("show_ads", totalAdShow+"");
        CusActivity.getGActivity().report("show_cpads", sysInterAdShow+"");
    }
    public void logClickSystemInterAd(){
        // Same pattern, under click_cpads.
        sysInterAdClick++;
        totalAdClick++;
        pref.edit().putInt(Tag_sysInterAdClick, sysInterAdClick).putInt(Tag_totalAdClick, totalAdClick).commit();
        CusActivity.getGActivity().report("click_ads", totalAdClick+"");
        CusActivity.getGActivity().report("click_cpads", sysInterAdClick+"");
    }

    //原生插屏
    public void logShowNativeInterAd(){
        // Same pattern, under show_yscpads.
        nativeInterAdShow++;
        totalAdShow++;
        pref.edit().putInt(Tag_nativeInterAdShow, nativeInterAdShow).putInt(Tag_totalAdShow, totalAdShow).commit();
        CusActivity.getGActivity().report("show_ads", totalAdShow+"");
        CusActivity.getGActivity().report("show_yscpads", nativeInterAdShow+"");
    }
    public void logClickNativeInterAd(){
        // Same pattern, under click_yscpads.
        nativeInterAdClick++;
        totalAdClick++;
        pref.edit().putInt(Tag_nativeInterAdClick, nativeInterAdClick).putInt(Tag_totalAdClick, totalAdClick).commit();
        CusActivity.getGActivity().report("click_ads", totalAdClick+"");
        CusActivity.getGActivity().report("click_yscpads", nativeInterAdClick+"");
    }

    //视频
    public void logShowVideoAd(){
        // SingleVideoAd calls this just before it starts showing a loaded reward ad.
        videoAdShow++;
        totalAdShow++;
        pref.edit().putInt(Tag_videoAdShow, videoAdShow).putInt(Tag_totalAdShow, totalAdShow).commit();
        CusActivity.getGActivity().report("show_ads", totalAdShow+"");
        CusActivity.getGActivity().report("show_videoads", videoAdShow+"");
    }
    public void logClickVideoAd(){
        // SingleVideoAd calls this when a reward is granted, so the video click counts here count
        // granted rewards from that class.
        videoAdClick++;
        totalAdClick++;
        pref.edit().putInt(Tag_videoAdClick, videoAdClick).putInt(Tag_totalAdClick, totalAdClick).commit();
        CusActivity.getGActivity().report("click_ads", totalAdClick+"");
        CusActivity.getGActivity().report("click_videoads", videoAdClick+"");
    }
}
