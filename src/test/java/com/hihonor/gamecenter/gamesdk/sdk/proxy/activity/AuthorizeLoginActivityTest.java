/*
 * Checks that the login page reports GAME_STATE_NOT_LOGIN in two cases: when it is torn down
 * before sign-in answers, and when it is started with an empty sub app id. As in the other page
 * tests, start() on a host activity yields the launch intent and the page is built from it. The
 * listener stores the code of any error.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.activity;

import static org.junit.Assert.assertEquals;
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
 * The login page opens account sign-in; leaving it without a sign-in result counts as not logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizeLoginActivityTest {
    private Integer errorCode;

    private final AccountChangeListener listener = new AccountChangeListener() {
        @Override
        public void onAuthCodeReceived(String openId, String authorizationCode) {
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
        }
    };

    @Test
    public void closedWithoutSignInResultReportsNotLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeLoginActivity.Companion.start(host, "app-id", "sub-app-id", listener, "login-key");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;

        ActivityController<AuthorizeLoginActivity> controller =
            Robolectric.buildActivity(AuthorizeLoginActivity.class, pageIntent).create();
        // The sign-in launch is started during create() and targets the account center's package.
        assertEquals("com.hihonor.id", shadowOf(controller.get()).getNextStartedActivityForResult().intent.getPackage());

        // Destroyed with no result delivered, the case the class comment calls leaving without a
        // sign-in result.
        controller.destroy();

        assertEquals(Integer.valueOf(ErrorCode.GAME_STATE_NOT_LOGIN.getCode()), errorCode);
    }

    /** A game opens the page without its sub app id: the page closes and the game hears it is not logged in. */
    @Test
    public void pageWithoutAppInfoReportsNotLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeLoginActivity.Companion.start(host, "app-id", "", listener, "login-key-2");
        Intent pageIntent = shadowOf(host).getNextStartedActivityForResult().intent;

        // Create and destroy run back to back and nothing idles the looper, so the report has to
        // arrive by the end of destroy.
        Robolectric.buildActivity(AuthorizeLoginActivity.class, pageIntent).create().destroy();

        assertEquals(Integer.valueOf(ErrorCode.GAME_STATE_NOT_LOGIN.getCode()), errorCode);
    }
}
