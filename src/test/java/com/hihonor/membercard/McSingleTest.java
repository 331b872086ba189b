/*
 * Initialises the member card SDK, then sends it a login and a logout. Each change has to update
 * the shared login cache and reach a registered listener exactly once, in order.
 */
package com.hihonor.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.membercard.callback.McLoginCall;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.internal.call.McLoginResult;
import com.hihonor.membercard.loader.McLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class McSingleTest {
    @Test
    public void loginStateReachesTheCacheAndTheListeners() {
        Application app = ApplicationProvider.getApplicationContext();
        // The login callback here does nothing and reports no token refresh, since the test drives
        // the login state itself.
        McSingle.init(new McConfig.Builder()
                .setContext(app)
                .setEnv("uat")
                .setServiceUnit("GAMECENTER")
                .setLoginCall(new McLoginCall() {
                    @Override
                    public void pullUpLogin() {
                    }

                    @Override
                    public boolean refreshToken() {
                        return false;
                    }
                })
                .build());
        List<Integer> codes = new ArrayList<>();
        // Records every login code handed to the listener, in arrival order.
        McLoginResult listener = codes::add;
        McSingle.LoginResult.register(listener);

        McSingle.INSTANCE.onLoginSuccess("u1", "at1");
        // Running the main looper lets any posted listener calls happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CacheSingle.getCache().isLogin());
        assertEquals("u1", CacheSingle.getCache().getUserId());

        McSingle.INSTANCE.onLogout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CacheSingle.getCache().isLogin());
        // Two codes, one per state change: a duplicate or missed notice would change the size.
        assertEquals(2, codes.size());
        assertEquals(McConst.LoginCode.SUCCESS, (int) codes.get(0));
        assertEquals(McConst.LoginCode.LOGOUT, (int) codes.get(1));
        // the bundled member_config.json is loaded by init
        assertEquals("http://127.0.0.1:8080/", McLoader.INSTANCE.getMcUrl());
        // Unregistering stops this listener from collecting codes in later tests that share
        // McSingle.
        McSingle.LoginResult.unregister(listener);
    }
}
