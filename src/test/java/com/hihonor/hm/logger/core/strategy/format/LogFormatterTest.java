/*
 * Builds a LogFormatter in json mode and parses its output with org.json, so each formatted line
 * must be one valid JSON object. The message holds a quoted word, a backslash path, and a newline
 * followed by a tab: the characters plain string concatenation would leave unescaped.
 */
package com.hihonor.hm.logger.core.strategy.format;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogFormatterTest {

    /** The json mode keeps a line valid JSON when the message holds quotes, backslashes and line breaks. */
    @Test
    public void jsonModeEscapesTheMessage() throws Exception {
        LogFormatter formatter = new LogFormatter(new LogFormatterConfig.Builder().setFormatMode("json").build());
        String message = "failed \"load\" C:\\logs\n\tat Main.run(Main.java:1)";
        String line = formatter.formatLog(Log.ERROR, "tag", message);
        JSONObject json = new JSONObject(line);
        assertEquals(message, json.getString("message"));
        // Log.ERROR is rendered in brackets, as [ERROR].
        assertEquals("[ERROR]", json.getString("level"));
    }
}
