/*
 * Captures a tag, a code, a start time, an end time and a flag, so that one of two static members
 * of process.b can be evaluated later through apply(). Kind 0 selects g and any other kind selects
 * c. Both receive the five values in constructor order, and their result is returned unchanged.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsValueSupplier implements Function1 {
    public final int kind;
    public final String tag;
    public final int code;
    public final long startTime;
    public final long endTime;
    public final int flag;

    public HiAnalyticsValueSupplier(String tag, int code, long startTime, long endTime, int flag, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
    }

    @Override
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.process.b.g(this.tag, this.code, this.startTime, this.endTime, this.flag);
            default:
                return com.hihonor.hianalytics.process.b.c(this.tag, this.code, this.startTime, this.endTime, this.flag);
        }
    }
}
