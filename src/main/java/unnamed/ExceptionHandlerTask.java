/*
 * A deferred call that hands an o0 target and a throwable to one of six static routines in f3 or
 * h3, chosen by the type fixed at construction. apply returns whatever that routine returns.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.f3;
import com.hihonor.hianalytics.hnha.h3;
import com.hihonor.hianalytics.hnha.o0;
import com.hihonor.hianalytics.threads.Function1;

// The type field selects which handler receives the target and the throwable.
public final class ExceptionHandlerTask implements Function1 {
    public final int type;
    public final o0 target;
    public final Throwable throwable;

    public ExceptionHandlerTask(o0 target, Throwable throwable, int type) {
        this.type = type;
        this.target = target;
        this.throwable = throwable;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        int type = this.type;
        Throwable throwable = this.throwable;
        o0 target = this.target;
        // Types 0 to 2 call into f3, and types 3 and 4 call into h3. Every value outside 0 to 4,
        // negatives included, reaches the default h3.k.
        switch (type) {
            case 0:
                return f3.i(target, throwable);
            case 1:
                return f3.l(target, throwable);
            case 2:
                return f3.j(target, throwable);
            case 3:
                return h3.g(target, throwable);
            case 4:
                return h3.h(target, throwable);
            default:
                return h3.k(target, throwable);
        }
    }
}
