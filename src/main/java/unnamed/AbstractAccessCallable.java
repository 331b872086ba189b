/*
 * Wraps one access call on an AbstractAccessMethod as a Callable so it can be handed to an
 * executor; call passes the stored method, name, params and payload to one of two static runners,
 * chosen by kind.
 */
package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.base.AbstractAccessMethod;

import java.util.Map;
import java.util.concurrent.Callable;

public final class AbstractAccessCallable implements Callable {
    public final int kind;
    public final AbstractAccessMethod method;
    public final String name;
    public final Map params;
    public final Object payload;

    public AbstractAccessCallable(AbstractAccessMethod method, String name, Map params, Object payload, int kind) {
        this.kind = kind;
        this.method = method;
        this.name = name;
        this.params = params;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 picks the first runner; any other value, negatives included, falls through to the
        // second.
        switch (kind) {
            case 0:
                return AbstractAccessMethod.runFirstAccessCall(this.method, this.name, this.params, this.payload);
            default:
                return AbstractAccessMethod.runSecondAccessCall(this.method, this.name, this.params, this.payload);
        }
    }
}
