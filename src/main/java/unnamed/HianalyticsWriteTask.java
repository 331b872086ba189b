/*
 * Defers one of two static calls on b0 until the hianalytics Function1 apply runs, with kind
 * choosing the variant. The target, content values, two ints and flag go to both variants; only
 * the payload's type differs between them.
 */
package unnamed;

import android.content.ContentValues;

import com.hihonor.hianalytics.threads.Function1;

import java.util.List;
import java.util.Map;

public final class HianalyticsWriteTask implements Function1 {
    public final int kind;
    public final com.hihonor.hianalytics.hnha.b0 target;
    /**
     * Typed Object because its real type depends on kind: a List for kind 0 and a Map for any
     * other kind, cast in apply. A mismatch throws ClassCastException.
     */
    public final Object payload;
    public final ContentValues values;
    public final int firstArg;
    public final int secondArg;
    public final boolean flag;

    public HianalyticsWriteTask(com.hihonor.hianalytics.hnha.b0 target, Object payload, ContentValues contentValues, int firstArg, int secondArg, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.values = contentValues;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
    }

    @Override
    public final Object apply() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return com.hihonor.hianalytics.hnha.b0.k(this.target, (List) payload, this.values, this.firstArg, this.secondArg, this.flag);
            default:
                return com.hihonor.hianalytics.hnha.b0.y(this.target, (Map) payload, this.values, this.firstArg, this.secondArg, this.flag);
        }
    }
}
