/*
 * Exercises the authorization page three ways: a cancelled sign-in, an intent with no app ids at
 * all, and a start with an empty sub app id. Each launch goes through start() on a host activity,
 * and the page is rebuilt from the captured intent. The listener keeps the last error code and
 * message it was given.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hihonor.gamecenter.gamesdk.common.framework.ErrorCode;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.interfaces.AccountChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The authorization page opens the account sign-in page and hands its outcome to the listener
 * registered under the page's callback key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizeActivityTest {
    /**
     * Both stay null until onError runs, so a page that never reports fails the assertions.
     */
    private Integer errorCode;
    private String errorMessage;

    private final AccountChangeListener listener = new AccountChangeListener() {
        @Override
        public void onAuthCodeReceived(String openId, String authorizationCode) {
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
            errorMessage = message;
        }
    };

    @Test
    public void cancelledSignInIsReportedAsError() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeActivity.Companion.start(host, "app-id", "sub-app-id", listener, "key-1");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AuthorizeActivity.class.getName(), pageIntent.getComponent().getClassName());

        ActivityController<AuthorizeActivity> controller =
            Robolectric.buildActivity(AuthorizeActivity.class, pageIntent).create();
        AuthorizeActivity page = controller.get();
        // The page starts sign-in from its onCreate, so after create() the shadow already holds
        // that launch.
        Intent signIn = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.hihonor.id", signIn.getPackage());

        // Delivers RESULT_CANCELED with no data as the sign-in's result; the assertions expect
        // that result code itself to arrive at the listener as the error code.
        shadowOf(page).receiveResult(signIn, Activity.RESULT_CANCELED, null);

        assertEquals(Integer.valueOf(Activity.RESULT_CANCELED), errorCode);
        assertEquals("Authorize onFail", errorMessage);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageWithoutAppInfoClosesAtOnce() {
        // Only a callback key, with no listener registered under it, so this test checks just the
        // finish and that nothing was launched.
        Intent intent = new Intent().putExtra("callback_key", "key-2");
        AuthorizeActivity page = Robolectric.buildActivity(AuthorizeActivity.class, intent).create().get();

        assertTrue(page.isFinishing());
        // Null from the shadow means the page launched no activity, so sign-in was skipped.
        assertEquals(null, shadowOf(page).getNextStartedActivityForResult());
    }

    /** A game opens the page without its sub app id: the page closes and the game hears it is not logged in. */
    @Test
    public void pageWithoutAppInfoReportsNotLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty sub app id is treated like a missing one: the page closes and reports.
        AuthorizeActivity.Companion.start(host, "app-id", "", listener, "key-3");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;

        Robolectric.buildActivity(AuthorizeActivity.class, pageIntent).create().destroy();

        assertEquals(Integer.valueOf(ErrorCode.GAME_STATE_NOT_LOGIN.getCode()), errorCode);
    }
}
