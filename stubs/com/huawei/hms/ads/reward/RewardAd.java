// Stand-in for the HUAWEI Ads reward video: a load fills it with a blank ad unless StandIn.adError
// says it fails; show() covers the screen in purple for a second, then reports opened, rewarded
// and closed. A shown ad must be loaded again.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;

public class RewardAd {
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void setVideoConfiguration(VideoConfiguration configuration) {
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        final int error = StandIn.adError;
        StandIn.later(300, () -> {
            loaded = error == 0;
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(error);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        View video = new View(activity);
        video.setBackgroundColor(0xFF8E24AA);
        activity.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
        StandIn.later(0, listener::onRewardAdOpened);
        StandIn.later(1000, () -> {
            ((ViewGroup) video.getParent()).removeView(video);
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
