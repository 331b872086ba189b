/*
 * Stores the arguments of a report call so it can run later through the analytics threads
 * Function1 interface. apply() passes the same six values to one of three static AnalyticsReporter
 * tasks picked by the mode. It returns that task's result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.AnalyticsReporter;
import com.hihonor.hianalytics.threads.Function1;

import org.json.JSONObject;

public final class JsonReportTask implements Function1 {
    public final String key;
    public final String name;
    public final JSONObject payload;
    public final String tag;
    // selects which report task apply() runs
    public final int mode;
    public final boolean flag;
    public final int type;

    /**
     * The constructor takes mode last, while the stored values reach AnalyticsReporter in the
     * order key, type, name, flag, payload, tag.
     */
    public JsonReportTask(String key, int type, String name, boolean flag, JSONObject payload, String tag, int mode) {
        this.mode = mode;
        this.key = key;
        this.type = type;
        this.name = name;
        this.flag = flag;
        this.payload = payload;
        this.tag = tag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int mode = this.mode;
        String key = this.key;
        int type = this.type;
        String name = this.name;
        boolean flag = this.flag;
        JSONObject payload = this.payload;
        String tag = this.tag;
        // Modes 0 and 1 have their own tasks, and mode 2 and every other value run the third.
        switch (mode) {
            case 0:
                return AnalyticsReporter.runFirstReportTask(key, type, name, flag, payload, tag);
            case 1:
                return AnalyticsReporter.runSecondReportTask(key, type, name, flag, payload, tag);
            default:
                return AnalyticsReporter.runThirdReportTask(key, type, name, flag, payload, tag);
        }
    }
}
