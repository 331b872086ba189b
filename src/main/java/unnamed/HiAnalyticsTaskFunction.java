/*
 * Analytics-library Function1 task that stores a target object, an int code and a long timestamp.
 * On apply, it passes them to one of three static methods selected by kind and returns that
 * method's result.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsTaskFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final long timestamp;
    public final int code;

    public HiAnalyticsTaskFunction(Object target, int code, int kind, long timestamp) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.code = code;
    }

    /**
     * Fixes kind at 2, so apply calls process.b.h with code, timestamp and the string target, in
     * that order.
     */
    public HiAnalyticsTaskFunction(String target, int code, long timestamp) {
        this.kind = 2;
        this.target = target;
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kind 0 expects an e3 target and kind 1 a w2 target; both of these calls take timestamp
        // before code.
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.e3.e((com.hihonor.hianalytics.hnha.e3) this.target, this.timestamp, this.code);
            case 1:
                return com.hihonor.hianalytics.hnha.w2.F((com.hihonor.hianalytics.hnha.w2) this.target, this.timestamp, this.code);
            default:
                return com.hihonor.hianalytics.process.b.h(this.code, this.timestamp, (String) this.target);
        }
    }
}
