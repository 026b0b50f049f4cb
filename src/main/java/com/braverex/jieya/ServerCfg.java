package com.braverex.jieya;

import org.json.JSONObject;

/**
 * The remote config; each getter answers its default until a config has arrived.
 */
public class ServerCfg {
    JSONObject json = new JSONObject();

    /** Seconds between banner reloads. */
    public int getBannerRefreshTime() {
        return json.optInt("bannerRefreshTime", 30);
    }

    public int getBannerPercentToggle() {
        return json.optInt("bannerPercentToggle", 0);
    }

    public int getBannerAdsStartLevel() {
        return json.optInt("bannerAdsStartLevel", 0);
    }

    public int getCpAdsPercentToggle() {
        return json.optInt("cpAdsPercentToggle", 0);
    }

    public int getCpAdsStartLevel() {
        return json.optInt("cpAdsStartLevel", 0);
    }
}
