/*
 * Supplies a MainNavFragment result as a Kotlin Function0, evaluated on each invoke: kind 0 calls
 * shouldShowOnVisible and any other kind calls checkLiveDataObserve, each with the stored
 * fragment.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.MainNavFragment;

import kotlin.jvm.functions.Function0;

public final class MainNavSupplier implements Function0 {
    public final int kind;
    public final MainNavFragment fragment;

    public MainNavSupplier(MainNavFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainNavFragment.shouldShowOnVisible(fragment);
            default:
                return MainNavFragment.checkLiveDataObserve(fragment);
        }
    }
}
