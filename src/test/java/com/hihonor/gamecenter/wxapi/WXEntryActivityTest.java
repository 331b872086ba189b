package com.hihonor.gamecenter.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WXEntryActivityTest {

    /** WeChat's entry page hands the intent to the WeChat SDK; one that carries no WeChat message closes the page. */
    @Test
    public void intentWithoutAWeChatMessageClosesThePage() {
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();

        assertTrue(page.isFinishing());
    }
}
