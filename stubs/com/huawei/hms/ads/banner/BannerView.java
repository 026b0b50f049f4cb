// Stand-in for the HUAWEI Ads banner: a load fills it with a blank ad, an orange bar of the
// banner's height, unless StandIn.adError says the load fails. A click reports to its listener.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.StandIn;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private AdListener listener = new AdListener() {
    };
    private BannerAdSize size = BannerAdSize.BANNER_SIZE_360_57;

    public BannerView(Context context) {
        super(context);
        setOnClickListener(v -> listener.onAdClicked());
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
        this.size = size;
    }

    /** The stand-in never refreshes by itself. */
    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        final int error = StandIn.adError;
        StandIn.later(300, () -> {
            if (error != 0) {
                listener.onAdFailed(error);
                return;
            }
            setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFFFB8C00);
            listener.onAdLoaded();
        });
    }

    /** The stand-in holds nothing to release; the banner stays where its owner put it. */
    public void destroy() {
    }
}
