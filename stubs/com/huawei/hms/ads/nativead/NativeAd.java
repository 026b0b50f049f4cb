// Stand-in for an HUAWEI Ads native ad: a blank ad with a title and a plain media placeholder.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    final AdListener listener;

    NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "Ad";
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    /** The blank ad has no call to action. */
    public String getCallToAction() {
        return null;
    }
}
