/*
 * Function0 bound to a PaymentFragment that runs one of two wait-dialog callbacks on it when
 * invoked and returns that callback's result.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;

import kotlin.jvm.functions.Function0;

public final class PaymentFragmentSupplier implements Function0 {
    public final PaymentFragment fragment;
    public final int kind;

    public PaymentFragmentSupplier(PaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls onWaitDialogShown; any other value calls onWaitDialogCancel.
        switch (kind) {
            case 0:
                return PaymentFragment.onWaitDialogShown(fragment);
            default:
                return PaymentFragment.onWaitDialogCancel(fragment);
        }
    }
}
