package com.braverex.jieya;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.StandIn;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** The app under Robolectric, with the HMS stand-ins at their defaults and Umeng events recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppCase.Umeng.class)
public abstract class AppCase {

    /** Records the events that reach Umeng, as "key:value". */
    @Implements(MobclickAgent.class)
    public static class Umeng {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String key, String value) {
            events.add(key + ":" + value);
        }
    }

    @Before
    public void resetStandIns() {
        StandIn.reset();
        Umeng.events.clear();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until cond holds, for what arrives from other threads. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The game screens of this test, destroyed after it so that their timers stop ticking. */
    static final List<ActivityController<CusActivity>> games = new ArrayList<>();

    @After
    public void destroyGames() {
        games.forEach(ActivityController::destroy);
        games.clear();
    }

    /** The game screen after HMS init has answered. */
    static CusActivity game() {
        ActivityController<CusActivity> controller = Robolectric.buildActivity(CusActivity.class).setup();
        games.add(controller);
        idle(100);
        return controller.get();
    }

    /** Sends MyHttp's requests, whatever their host, to server. */
    static void route(MockWebServer server) {
        HttpUrl to = server.url("/");
        MyHttp.client = new OkHttpClient.Builder().proxy(java.net.Proxy.NO_PROXY).addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host(to.host()).port(to.port()).build()).build())).build();
    }

    /** The messages the game was sent through the Unity stand-in. */
    static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static boolean logged(String text) {
        return ShadowLog.getLogsForTag(MyLog.TAG).stream().anyMatch(l -> l.msg.contains(text));
    }
}
