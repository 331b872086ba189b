/*
 * Supplies a value from LogUploadActivity through a Kotlin Function0, calling createLazyValue or
 * createLazyHolder on each invoke() according to kind.
 */
package unnamed;

import com.hihonor.android.support.ui.LogUploadActivity;

import kotlin.jvm.functions.Function0;

public final class LogUploadSupplier implements Function0 {
    /**
     * 0 selects createLazyValue; any other value selects createLazyHolder.
     */
    public final int kind;
    public final LogUploadActivity activity;

    public LogUploadSupplier(LogUploadActivity logUploadActivity, int kind) {
        this.kind = kind;
        this.activity = logUploadActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LogUploadActivity.createLazyValue(this.activity);
            default:
                return LogUploadActivity.createLazyHolder(this.activity);
        }
    }
}
