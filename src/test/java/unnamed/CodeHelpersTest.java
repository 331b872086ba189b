package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeHelpersTest {

    @Test
    public void logWarnMixedLogsTheLeadingNumber() {
        CodeHelpers.INSTANCE.logWarnMixed(404, " retries left: ", 2, "CodeHelpersTest");

        assertEquals("404 retries left: 2", ShadowLog.getLogsForTag("CodeHelpersTest").get(0).msg);
    }
}
