/*
 * Defers one exception-reporting call until apply runs, then returns whatever Reporter gives back.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.Reporter;
import com.hihonor.hianalytics.threads.Function1;

public final class ExceptionSupplier2 implements Function1 {
    public final int kind;
    public final RuntimeException exception;
    public final int code;

    public ExceptionSupplier2(int code, RuntimeException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
        this.code = code;
    }

    @Override // com.hihonor.hianalytics.threads.Function1
    public final Object apply() {
        // Kind 0 calls reportException and any other kind logException, both with the stored code
        // and exception in that order.
        switch (this.kind) {
            case 0:
                return Reporter.reportException(this.code, this.exception);
            default:
                return Reporter.logException(this.code, this.exception);
        }
    }
}
