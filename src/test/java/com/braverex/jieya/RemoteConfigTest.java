/*
 * Tests the remote config and video rate requests against a MockWebServer that AppCase.route
 * points every MyHttp request at. Config values must reach the getters, unparsable JSON must keep
 * the defaults, and the video rate must reach the game only when nextLevelAd is 1, with a toast on
 * network failure.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RemoteConfigTest extends AppCase {
    MockWebServer server = new MockWebServer();
    String config = "{\"bannerRefreshTime\":12,\"bannerPercentToggle\":50,\"bannerAdsStartLevel\":3,"
            + "\"cpAdsPercentToggle\":40,\"cpAdsStartLevel\":5,\"crazyAd\":1,\"noPrivacy\":1}";
    String videoRate = "{\"nextLevelAd\":\"1\",\"nextLevelAdProbability\":\"30\"}";

    @Before
    public void serve() throws Exception {
        // Routes by path only, since route rewrites the host; any other path gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/config/app_config.json")) {
                    return new MockResponse().setBody(config);
                }
                if (path.equals("/config/video_rate.json")) {
                    return new MockResponse().setBody(videoRate);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        route(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void configFillsTheGettersAndSkipsSignIn() throws Exception {
        Strategy.reqDepenCfg();
        // The config is applied on the main looper after the HTTP thread answers, so await runs
        // the looper until it arrives.
        await(() -> App.instance().serverCfg.getCpAdsStartLevel() == 5);
        CusActivity game = game();
        assertEquals(50, game.getBannerPercentToggle());
        assertEquals(3, game.getBannerAdsStartLevel());
        assertEquals(40, game.getCpAdsPercentToggle());
        assertEquals(12, App.instance().randomBannerRefreshTime());
        assertTrue(Strategy.isNoPrivacy());
        // noPrivacy set to 1 is expected to skip HUAWEI sign-in, which is logged, while the game
        // reports itself as logged in.
        assertTrue(logged("hw不需要登陆"));
        assertTrue(game.isHWLogin());
    }

    @Test
    public void badConfigKeepsTheDefaults() throws Exception {
        // The server still answers 200, but with a body JSONObject cannot parse, so the empty
        // config stays and the getters return their defaults.
        config = "not json";
        Strategy.reqDepenCfg();
        await(() -> logged("远程配置解析失败"));
        assertEquals(30, App.instance().randomBannerRefreshTime());
        assertFalse(Strategy.isCrazyAd());
        assertFalse(game().isHWLogin());
    }

    @Test
    public void videoRateReachesTheGameOnlyWhenOpen() throws Exception {
        CusActivity game = game();
        game.toSetUnityAboutVideoRate();
        await(() -> unity().contains("DontDestroy.AndroidSetVideoRate(30)"));

        // nextLevelAd 0 sends a rate of 0 even though the probability stays at 30.
        videoRate = "{\"nextLevelAd\":\"0\",\"nextLevelAdProbability\":\"30\"}";
        game.toSetUnityAboutVideoRate();
        await(() -> unity().contains("DontDestroy.AndroidSetVideoRate(0)"));

        // With the server down the request fails and shows a toast, and the game is expected to
        // have received three messages in all.
        server.shutdown();
        game.toSetUnityAboutVideoRate();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, unity().size());
    }
}
