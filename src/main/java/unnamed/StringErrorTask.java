/*
 * A deferred call that passes a message and a throwable, both captured at construction, to one of
 * two static routines. apply returns that routine's result.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.w2;
import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.hianalytics.util.SystemUtils;

public final class StringErrorTask implements Function1 {
    public final int type;
    public final String message;
    public final Throwable throwable;

    public StringErrorTask(String message, Throwable throwable, int type) {
        this.type = type;
        this.message = message;
        this.throwable = throwable;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        Throwable throwable = this.throwable;
        String message = this.message;
        // No validation is done, so a null message or throwable reaches either routine unchanged.
        // Type 0 uses w2, and every other value uses SystemUtils.
        switch (type) {
            case 0:
                return w2.G(message, throwable);
            default:
                return SystemUtils.g(message, throwable);
        }
    }
}
