/*
 * Implements the log producer's Callback interface and holds the attribute map given at
 * construction in a final field.
 */
package unnamed;

import com.tencentcloudapi.cls.android.producer.Callback;

import java.util.Map;

public final class LogReportCallback implements Callback {
    public final Map attributes;

    public LogReportCallback(Map attributes) {
        this.attributes = attributes;
    }
}
