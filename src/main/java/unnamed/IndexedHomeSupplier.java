/*
 * A Kotlin no-argument callback that calls one of two static handlers on a stored target. Index 0
 * treats the target as a HomePageComSubFragment and every other index as an XMainActivity. Because
 * the target is typed Object, a wrong pairing fails only at invoke, with ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.module.newmain.HomePageComSubFragment;
import com.hihonor.gamecenter.module.newmain.XMainActivity;

import kotlin.jvm.functions.Function0;

public final class IndexedHomeSupplier implements Function0 {
    public final int caseIndex;
    public final Object objA;

    public IndexedHomeSupplier(Object target, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = target;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;

        Object objA = this.objA;
        switch (caseIndex) {
            case 0:
                return HomePageComSubFragment.onObserveMessageDone((HomePageComSubFragment) objA);
            default:
                return XMainActivity.onRecommendDialogFinished((XMainActivity) objA);
        }

    }
}
