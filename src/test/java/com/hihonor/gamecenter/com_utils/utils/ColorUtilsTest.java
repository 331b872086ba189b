package com.hihonor.gamecenter.com_utils.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorUtilsTest {

    /** A faint tint of an opaque color keeps its color: 255 at 0.05 is alpha 12. */
    @Test
    public void aFaintAlphaOfAnOpaqueColorKeepsTheColor() {
        assertEquals(0x0CFF0000, ColorUtils.INSTANCE.setAlphaComponent(0xFFFF0000, 0.05f));
    }

    /** A color whose own alpha is below 16 is scaled from that alpha: 10 at 0.5 is 5. */
    @Test
    public void aColorWithASmallAlphaIsScaledFromIt() {
        assertEquals(0x05FF0000, ColorUtils.INSTANCE.setAlphaComponent(0x0AFF0000, 0.5f));
    }
}
