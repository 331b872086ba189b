/*
 * Deferred task for the analytics library's Function1 that stores a target, a flag and an int.
 * When apply is called, it forwards them to one of three static methods selected by kind and
 * returns the result.
 */
package unnamed;

import android.content.Context;

import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hianalytics.threads.Function1;

public final class HiAnalyticsManagerFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int value;

    /**
     * Always sets kind 2, so apply reaches HiAnalyticsManager.Builder.n with the context, flag and
     * value.
     */
    public HiAnalyticsManagerFunction(Context context, boolean flag, int value) {
        this.kind = 2;
        this.target = context;
        this.flag = flag;
        this.value = value;
    }

    /**
     * With this constructor, kind 0 routes apply to a3.a and kind 1 to a3.f, each receiving the
     * target, then value, then flag.
     */
    public HiAnalyticsManagerFunction(com.hihonor.hianalytics.hnha.a3 source, int value, boolean flag, int kind) {
        this.kind = kind;
        this.target = source;
        this.value = value;
        this.flag = flag;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        switch (this.kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.a3.a((com.hihonor.hianalytics.hnha.a3) this.target, this.value, this.flag);
            case 1:
                return com.hihonor.hianalytics.hnha.a3.f((com.hihonor.hianalytics.hnha.a3) this.target, this.value, this.flag);
            default:
                return HiAnalyticsManager.Builder.n((Context) this.target, this.flag, this.value);
        }
    }
}
