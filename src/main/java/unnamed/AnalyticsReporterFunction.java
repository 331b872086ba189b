/*
 * Defers a per-tag call on an AnalyticsReporter until apply() runs, passing the captured tag and
 * int value. kind chooses between computeForTag and refreshForTag, and that call's return value
 * becomes apply()'s result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.threads.Function1;

public final class AnalyticsReporterFunction implements Function1 {
    /**
     * 0 selects computeForTag; any other value selects refreshForTag.
     */
    public final int kind;
    public final AnalyticsReporter reporter;
    public final String tag;
    public final int value;

    /**
     * All fields are final, so one instance repeats the same call with the same reporter, tag and
     * value each time apply() runs.
     */
    public AnalyticsReporterFunction(AnalyticsReporter analyticsReporter, String tag, int value, int kind) {
        this.kind = kind;
        this.reporter = analyticsReporter;
        this.tag = tag;
        this.value = value;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.kind) {
            case 0:
                AnalyticsReporter analyticsReporter = this.reporter;
                String tag = this.tag;
                int value = this.value;
                return AnalyticsReporter.computeForTag(analyticsReporter, tag, value);
            default:
                AnalyticsReporter analyticsReporter2 = this.reporter;
                String str2 = this.tag;
                int i3 = this.value;
                return AnalyticsReporter.refreshForTag(analyticsReporter2, str2, i3);
        }
    }
}
