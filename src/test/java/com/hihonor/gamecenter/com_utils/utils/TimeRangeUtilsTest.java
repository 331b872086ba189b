package com.hihonor.gamecenter.com_utils.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

public class TimeRangeUtilsTest {

    /** In the afternoon only a range around the current afternoon minute matches, not its morning twin. */
    @Test
    public void afternoonTimeMatchesAfternoonRangeOnly() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // A zone whose clock shows 14 o'clock now, whatever the machine's time.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            TimeZone.setDefault(new SimpleTimeZone((14 - utcHour) * 3600000, "afternoon"));
            Calendar now = Calendar.getInstance();
            long minutes = now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE);
            assertTrue(TimeRangeUtils.INSTANCE.isCurrentTimeInRange(minutes - 5, minutes + 5));
            assertFalse(TimeRangeUtils.INSTANCE.isCurrentTimeInRange(minutes - 725, minutes - 715));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
