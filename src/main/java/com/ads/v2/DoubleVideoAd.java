/*
 * Alternates between two reward ad slots so that one can play while the other reloads. CacheAd
 * creates both slots and starts loading them. ShowVideoAd first tries the slot that did not play
 * last and falls back to the other one; a slot that is not loaded gets a new load request instead
 * of being shown. A closed ad reloads after 1 s, and a failed load retries every 5 s. A granted
 * reward sets the activity's video-reward flag.
 */
package com.ads.v2;

import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

//在不确定用户网络状态的情况下，应避免在开发者应用中给用户有网络消耗但无法获得收益的体验，可以在loadAd回调之前判断RewardAd的isLoaded()接口，
//如果广告加载成功，可以使用RewardAd的show()接口播放广告。
public class DoubleVideoAd {
    private static final String TestTag_1 = "Ad1";
    private static final String TestTag_2 = "Ad2";
    private static DoubleVideoAd instance = null;
    private DoubleVideoAd(){
    }
    public static DoubleVideoAd GetInstance(){
        if(instance == null){
            instance = new DoubleVideoAd();
        }
        return instance;
    }

    public String GetReason() {
        return m_VideoReason;
    }

    public void SetReason(String reason) {
        m_VideoReason = reason;
    }

    /**
     * Only stored and returned; it plays no part in which slot is shown.
     */
    private String m_VideoReason = "";

    private RewardAd m_Ad1;
    private RewardAd m_Ad2;

    /**
     * The slot that most recently began showing; ShowVideoAd treats null as m_Ad2, so the first
     * call tries m_Ad1.
     */
    private RewardAd m_LastRewardAd;
    /**
     * Must run before ShowVideoAd, which otherwise passes a null slot to Show; later calls reuse
     * the existing slots and only reload them.
     */
    public void CacheAd(){
        if (m_Ad1 == null) {
            m_Ad1 = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_1");
        }
        LoadVideo(m_Ad1, TestTag_1);
        if (m_Ad2 == null) {
            m_Ad2 = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_2");
        }
        LoadVideo(m_Ad2, TestTag_2);
    }

    private boolean Show(final RewardAd rewardAd, final String testTag){
        // When the slot is not ready, a load is started and false is returned, so the caller can
        // try the other slot.
        if (rewardAd.isLoaded()) {
            m_LastRewardAd = rewardAd;
            rewardAd.show(CusActivity.getGActivity(), new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                }
                @Override
                public void onRewardAdFailedToShow(int errorCode) {

                }
                @Override
                public void onRewardAdClosed() {
                    // Reloads the slot 1000 ms after it closes, so it is ready for its next turn.
                    DelayCache(rewardAd, 1000, testTag);
                }
                @Override
                public void onRewarded(Reward rewardItem) {
                    MyLog.info(testTag + " 可以发放奖励");
                    // This class never clears the flag.
                    CusActivity.getGActivity().setHasVideoReward(true);

                }
            });
            return true;
        } else {
            LoadVideo(rewardAd, testTag);
            return false;
        }
    }

    public boolean ShowVideoAd(String reason) {
        MyLog.info("播放视频:" + reason);
        m_VideoReason = reason;
        if(m_LastRewardAd == null){
            m_LastRewardAd = m_Ad2;
        }

        RewardAd nextAd;
        RewardAd preAd;
        String nextAdName;
        String preAdName;
        // 优先播放上次未播放的那一个广告
        if(m_LastRewardAd == m_Ad1){
            nextAd = m_Ad2;
            preAd = m_Ad1;
            nextAdName = TestTag_2;
            preAdName = TestTag_1;
        }else{
            nextAd = m_Ad1;
            preAd = m_Ad2;
            nextAdName = TestTag_1;
            preAdName = TestTag_2;
        }

        boolean ret = Show(nextAd, nextAdName);
        // If neither slot is loaded, both get load requests and false is returned.
        if(!ret){
            ret = Show(preAd, preAdName);
        }

        return ret;
    }

    private void DelayCache(final RewardAd rewardAd, long ms, final String testTag) {
        // Runs on the activity's handler after the given delay.
        CusActivity.getGActivity().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadVideo(rewardAd, testTag);
            }
        }, ms);
    }

    private void LoadVideo(final RewardAd rewardAd, final String testTag) {
        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                MyLog.info(testTag + " 激励广告加载成功");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                MyLog.info(testTag + " 激励广告加载失败. errorCode:" + errorCode);
                // Retries every 5 s with no limit until a load succeeds.
                DelayCache(rewardAd, 5000, testTag);
            }
        };
        rewardAd.loadAd(new AdParam.Builder().build(), listener);
    }
}
