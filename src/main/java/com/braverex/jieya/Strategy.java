package com.braverex.jieya;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the remote config and answers the switches it holds.
 */
public class Strategy {
    static final String CFG_URL = "https://cdn.example/config/app_config.json";

    // HMS game service init has succeeded
    public static boolean bHwHasInit = false;

    /**
     * Fills App.instance().serverCfg on the main thread; a failure keeps the defaults.
     */
    public static void reqDepenCfg() {
        MyHttp.asyncGet(CFG_URL, (ok, body) -> App.instance().handler.post(() -> {
            if (!ok) {
                MyLog.info("远程配置获取失败: " + body);
                return;
            }
            try {
                App.instance().serverCfg.json = new JSONObject(body);
                MyLog.info("远程配置: " + body);
            } catch (JSONException e) {
                MyLog.info("远程配置解析失败: " + e.getMessage());
            }
        }));
    }

    public static boolean isCrazyAd() {
        return App.instance().serverCfg.json.optInt("crazyAd", 0) == 1;
    }

    public static boolean isNoPrivacy() {
        return App.instance().serverCfg.json.optInt("noPrivacy", 0) == 1;
    }
}
