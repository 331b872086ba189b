package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandwritingUtilsTest {

    @Test
    public void spToPxScalesByTheScaledDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2f;
        metrics.scaledDensity = 2f;

        assertEquals(20f, HandwritingUtils.spToPx(10f, metrics), 0.001f);
    }
}
