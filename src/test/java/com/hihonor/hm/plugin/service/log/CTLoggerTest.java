package com.hihonor.hm.plugin.service.log;

import org.junit.Test;

public class CTLoggerTest {
    /** A null message, such as a null exception message, is logged instead of throwing. */
    @Test
    public void logsNullMessage() {
        CTLogger.INSTANCE.e("tag", null);
    }
}
