/*
 * Drives the game screen through HUAWEI sign-in and game service start-up against the HMS stubs,
 * steering them with the StandIn switches. A silent sign-in needs the sign-in screen by default,
 * so the tests take that started screen and hand back a result intent built from a status code.
 * Stub answers arrive later on the main looper, so tests wait with idle before checking login
 * state, player fields, log lines or dialogs.
 */
package com.braverex.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.SignInCenter;
import com.huawei.hms.StandIn;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.service.AccountAuthService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInTest extends AppCase {

    /**
     * Builds what the sign-in screen hands back: a HUAWEIID_SIGNIN_RESULT extra in the JSON form
     * the AccountAuthResult stub parses, always with display name Ann; 0 signs in, any other code
     * fails.
     */
    static Intent signInResult(int statusCode) {
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT",
                "{\"statusCode\":" + statusCode + ",\"displayName\":\"Ann\"}");
    }

    /**
     * Takes the next activity the game started for a result and fails the test unless it is the
     * HUAWEI ID sign-in action; Robolectric removes it from the queue, so each call consumes one
     * start.
     */
    static ShadowActivity.IntentForResult signInScreen(CusActivity game) {
        ShadowActivity.IntentForResult screen = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(AccountAuthService.SIGN_IN_ACTION, screen.intent.getAction());
        return screen;
    }

    @Test
    public void signInScreenSignsThePlayerIn() {
        CusActivity game = game();
        // Start-up alone is expected to have initialised the game service, shown the float window
        // and logged the up-to-date check, yet not signed in.
        assertTrue(Strategy.bHwHasInit);
        assertTrue(BuoyClient.shown);
        assertTrue(logged("已是最新版本"));
        assertFalse(game.isHWLogin());

        ShadowActivity.IntentForResult screen = signInScreen(game);
        shadowOf(game).receiveResult(screen.intent, Activity.RESULT_OK, signInResult(0));
        idle(100);
        assertTrue(game.isHWLogin());
        assertEquals("Ann", SignInCenter.get().getAuthAccount().getDisplayName());
        // The display name comes from the result JSON, while the player id and name come from
        // StandIn.player.
        assertEquals("player-1", game.getPlayerId());
        assertEquals("Player", game.getPlayerName());
    }

    @Test
    public void failedSignInShowsTheLoginLayerAndATapRetries() {
        CusActivity game = game();
        // Status 2002 is not 0, so sign-in fails and the game adds a tap-to-sign-in text layer as
        // the last child of the content view.
        shadowOf(game).receiveResult(signInScreen(game).intent, Activity.RESULT_OK, signInResult(2002));
        ViewGroup content = game.findViewById(android.R.id.content);
        View layer = content.getChildAt(content.getChildCount() - 1);
        assertEquals(game.getString(R.string.tap_to_sign_in), ((android.widget.TextView) layer).getText().toString());

        // Lets the silent sign-in retried by the tap succeed, so it signs in and hides the layer.
        StandIn.silentSignIn = 0;
        layer.performClick();
        idle(100);
        assertTrue(game.isHWLogin());
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void initErrorsRetry() {
        // JosAppsClient.init clears initError after reading it, so only the first init fails and
        // the retry from the dialog's positive button succeeds.
        StandIn.initError = 7002;
        CusActivity game = game();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(logged("myhms init success"));

        StandIn.initError = 907135003;
        StandIn.playerError = 7002;
        // Games clears playerError after the fetch that fails with it, so the player-1 checked
        // below must come from a later fetch.
        game = game();
        assertTrue(logged("init statusCode=907135003"));
        assertTrue(logged("rtnCode:7002"));
        assertEquals("player-1", game.getPlayerId());
    }

    @Test
    public void offeredUpdateIsPrompted() {
        // AppUpdateClient puts this version in its update intent; the prompt is the plain dialog
        // the stub shows.
        StandIn.offeredVersion = "1.2.0";
        game();
        assertTrue(logged("发现新版本:1.2.0"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
