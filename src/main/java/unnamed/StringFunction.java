/*
 * Deferred analytics report that captures a string, a code and an EventInfo. When applied, it
 * calls one of three AnalyticsReporter methods chosen by type and returns that call's result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.hnha.EventInfo;
import com.hihonor.hianalytics.threads.Function1;

public final class StringFunction implements Function1 {
    public final int type;
    public final String text;
    public final int code;
    public final EventInfo eventInfo;

    public StringFunction(String text, int code, EventInfo eventInfo, int type) {
        this.type = type;
        this.text = text;
        this.code = code;
        this.eventInfo = eventInfo;
    }

    /**
     * Type 0 calls reportEvent, 1 calls reportEventNow, and any other value calls
     * reportEventDelayed, each receiving the same three arguments read at apply time.
     */
    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        String text = this.text;
        EventInfo eventInfo = this.eventInfo;
        int code = this.code;
        switch (type) {
            case 0:
                return AnalyticsReporter.reportEvent(text, code, eventInfo);
            case 1:
                return AnalyticsReporter.reportEventNow(text, code, eventInfo);
            default:
                return AnalyticsReporter.reportEventDelayed(text, code, eventInfo);
        }
    }
}
