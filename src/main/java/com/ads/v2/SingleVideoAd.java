/*
 * Manages one reward ad with a loading guard and a single retry. LoadVideo starts a load unless
 * one is already running, and the shared listener clears that guard when the load ends. A failed
 * load is retried once after 5 s. PlayVideo shows the ad only if it is loaded and records the show
 * and the reward in the activity's AdStatistics; otherwise it starts a load and returns false.
 * Closing the ad schedules a reload after 2 s.
 */
package com.ads.v2;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class SingleVideoAd {
    private static SingleVideoAd _instance;
    private RewardAd m_RewardAd;
    private String m_Reason;
    /**
     * m_Loading blocks overlapping load requests; m_Retry marks that the one allowed retry has
     * already been scheduled.
     */
    private boolean m_Loading;
    private boolean m_Retry;

    public static SingleVideoAd GetInstance(){
        if(_instance == null){
            _instance = new SingleVideoAd();
        }
        return _instance;
    }

    public String GetReason(){
        return m_Reason;
    }

    public void SetReason(String reason){
        m_Reason = reason;
    }

    public void LoadVideo(){
        // Requests made while a load is running are dropped, not queued.
        if(m_Loading){
            MyLog.info("正在加载视频广告....");
            return;
        }
        if (m_RewardAd == null) {
            m_RewardAd = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_1");
        }

        VideoConfiguration.Builder videoBuilder = new VideoConfiguration.Builder();
        // 视频广告的自动播放网络设置
        videoBuilder.setAutoPlayNetwork(0);
        // 视频广告初始化静音状态的设置
        videoBuilder.setStartMuted(false);
        // 激励广告设置视频参数
        m_RewardAd.setVideoConfiguration(videoBuilder.build());
        // All loads share m_Listener, which is the only place that clears m_Loading.
        m_RewardAd.loadAd(new AdParam.Builder().build(), m_Listener);

        // Set after loadAd, and cleared only by the listener callbacks.
        m_Loading = true;
    }

    /**
     * Returns true only when a show has started; the reason is stored only in that case.
     */
    public boolean PlayVideo(String reason){
        boolean ret = false;
        // Without a RewardAd, this call only starts a load and returns false, so the caller must
        // call again once loading succeeds.
        if(m_RewardAd == null){
            LoadVideo();
        }else{
            if(m_RewardAd.isLoaded()){//已加载成功
                //开始播放视频逻辑
                CusActivity.getGActivity().getMAdStatistics().logShowVideoAd();
                m_Reason = reason;
                ret = true;
                App.instance().adClicked = true;
                m_RewardAd.show(CusActivity.getGActivity(), new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdClosed() {
                        MyLog.info("onRewardAdClosed..............");
                        //get ready for load next
                        DelayCache(2000);
                    }

                    @Override
                    public void onRewarded(Reward reward) {//播放过程中有效时会走到这个回调里边,这里应该给用户发放奖励
                        MyLog.info("视频可以发放奖励");
                        CusActivity.getGActivity().setHasVideoReward(true);
                        // A granted reward is counted as a video click.
                        CusActivity.getGActivity().getMAdStatistics().logClickVideoAd();

                    }

                });
            } else {
                //未预加载成功时需要重新加载
                LoadVideo();
            }
        }
        return ret;
    }


    private void DelayCache(long ms) {
        CusActivity.getGActivity().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadVideo();
            }
        }, ms);
    }

    private RewardAdLoadListener m_Listener = new RewardAdLoadListener() {
        @Override
        public void onRewardedLoaded() {
            MyLog.info("视频广告加载成功");
            m_Loading = false;
            m_Retry = false;
        }

        @Override
        public void onRewardAdFailedToLoad(int errorCode) {
            MyLog.info(String.format("广告加载失败. errorCode:%d",  errorCode));
            m_Loading = false;
            // Trace: the first failure sets m_Retry and retries in 5 s; if that retry fails too,
            // m_Retry goes back to false and no further retry is scheduled, so the next LoadVideo
            // call again gets one retry. A successful load also clears m_Retry.
            if(!m_Retry){
                m_Retry = true;
                DelayCache(5000);
            }else{
                m_Retry = false;
            }
        }
    };

}
