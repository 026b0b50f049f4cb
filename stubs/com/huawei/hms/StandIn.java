// Stand-in switches for the HUAWEI Mobile Services stand-ins in stubs/ (no HMS SDK is served here).
// Only a test's or a run's own call sets them; reset() brings back the defaults.
package com.huawei.hms;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;

public final class StandIn {
    /** Status code of a silent sign-in that needs the sign-in screen. */
    public static final int SIGN_IN_NEEDED = 2001;

    /** Non-zero: the next ad loads fail with this error code. */
    public static int adError;
    /** True: the next splash ad loads get no answer at all. */
    public static boolean adSilent;
    /** Non-zero: the next game service init fails with this status code. */
    public static int initError;
    /** Status code of a silent sign-in: it needs the sign-in screen on a fresh install, 0 signs in. */
    public static int silentSignIn = SIGN_IN_NEEDED;
    /** Non-zero: the next fetch of the current player fails with this status code. */
    public static int playerError;
    /** Not null: the update check offers this newer version. */
    public static String offeredVersion;
    /** The player the game service knows, and the account a silent sign-in returns. */
    public static Player player = new Player("player-1", "Player");

    private StandIn() {
    }

    public static void reset() {
        adError = 0;
        adSilent = false;
        initError = 0;
        silentSignIn = SIGN_IN_NEEDED;
        playerError = 0;
        offeredVersion = null;
        player = new Player("player-1", "Player");
    }

    /** Runs r on the main looper after ms, never inside the caller's call. */
    public static void later(long ms, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** A task that succeeds with result, or fails with an ApiException when code is not 0. */
    public static <T> Task<T> task(T result, int code) {
        return new Task<>(result, code == 0 ? null : new ApiException(code));
    }
}
