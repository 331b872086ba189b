/*
 * Initialises LoginSdkConfig from JSON carrying only appId and an empty redirectUrl, then reads
 * the companion's global state. With no environment keys given, isOnline must stay true and the
 * login channel and client type must keep 22000500 and 7.
 */
package com.hihonor.hm.login.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginSdkConfigTest {
    @Test
    public void aJsonConfigWithoutEnvironmentKeysKeepsTheDefaults() throws Exception {
        LoginSdkConfig.Companion.initLoginSdk(ApplicationProvider.getApplicationContext(),
                new JSONObject("{\"appId\":\"100\",\"redirectUrl\":\"\"}"));

        assertTrue(LoginSdkConfig.Companion.isOnline());
        assertEquals(22000500, LoginSdkConfig.Companion.getLoginChannel());
        assertEquals(7, LoginSdkConfig.Companion.getClientType());
    }
}
