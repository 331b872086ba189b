/*
 * No-argument Kotlin function bound to a NewAppDetailActivity that returns the result of one of
 * two static activity methods, chosen by kind.
 */
package unnamed;

import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

import kotlin.jvm.functions.Function0;

public final class NewAppDetailSupplier implements Function0 {
    public final NewAppDetailActivity activity;
    /**
     * 0 calls a0; every other value calls C.
     */
    public final int kind;

    public NewAppDetailSupplier(NewAppDetailActivity newAppDetailActivity, int kind) {
        this.kind = kind;
        this.activity = newAppDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewAppDetailActivity.a0(this.activity);
            default:
                return NewAppDetailActivity.C(this.activity);
        }
    }
}
