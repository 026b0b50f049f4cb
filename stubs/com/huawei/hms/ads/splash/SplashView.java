// Stand-in for the HUAWEI Ads splash view: a load fills it with a blank ad, a blue screen, shows
// it and dismisses it 3 s later, unless StandIn.adError says the load fails or StandIn.adSilent
// that it gets no answer. A click on the shown ad reports to its display listener.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }

    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
    };

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAudioFocusType(int type) {
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        final int error = StandIn.adError;
        if (StandIn.adSilent) {
            return;
        }
        StandIn.later(500, () -> {
            if (error != 0) {
                listener.onAdFailedToLoad(error);
                return;
            }
            setBackgroundColor(0xFF1E88E5);
            setOnClickListener(v -> displayListener.onAdClick());
            listener.onAdLoaded();
            displayListener.onAdShowed();
            StandIn.later(3000, listener::onAdDismissed);
        });
    }
}
