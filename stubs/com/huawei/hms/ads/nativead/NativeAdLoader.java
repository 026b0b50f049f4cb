// Stand-in for the HUAWEI Ads native loader: a load fills with a blank native ad unless
// StandIn.adError says it fails.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener() {
        };

        /**
         * This stub ignores the context and ad id, unlike HUAWEI Ads, which loads for that slot.
         */
        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam param) {
        final int error = StandIn.adError;
        StandIn.later(300, () -> {
            if (error != 0) {
                builder.adListener.onAdFailed(error);
            } else {
                builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.adListener));
            }
        });
    }
}
