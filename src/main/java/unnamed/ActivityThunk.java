/*
 * Defers one of two static BaseUIActivity initialisers behind a Kotlin no-argument function, so
 * the caller decides when it runs; invoke returns that initialiser's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityThunk implements Function0 {
    public final int kind;
    public final BaseUIActivity activity;

    public ActivityThunk(BaseUIActivity baseUIActivity, int kind) {
        this.kind = kind;
        this.activity = baseUIActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseUIActivity baseUIActivity = this.activity;
        // Kind 0 runs initViewModel; 1 or any other value falls to initBinding.
        switch (kind) {
            case 0:
                return BaseUIActivity.initViewModel(baseUIActivity);
            default:
                return BaseUIActivity.initBinding(baseUIActivity);
        }
    }
}
