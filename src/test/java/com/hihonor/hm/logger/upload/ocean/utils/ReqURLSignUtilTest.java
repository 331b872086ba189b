package com.hihonor.hm.logger.upload.ocean.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReqURLSignUtilTest {
    /** A url with a query but no path after the host is signed instead of throwing. */
    @Test
    public void signsUrlWithoutPath() {
        String auth = ReqURLSignUtil.INSTANCE.getReqURLSign("POST", "https://example.com?appID=1", "a=b", "secret", "1");
        assertTrue(auth, auth.startsWith("HMAC-SHA256 appID=1, signature=\""));
    }
}
