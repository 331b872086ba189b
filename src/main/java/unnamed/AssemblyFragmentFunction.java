/*
 * Lazily produces an adapter for an assembly fragment as a Kotlin Function0: kind 0 asks
 * AppDetailPageFragment.createAdapter and any other kind asks AppDetailRemovedFragment.newAdapter,
 * both with the stored fragment.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailRemovedFragment;

import kotlin.jvm.functions.Function0;

public final class AssemblyFragmentFunction implements Function0 {
    public final int kind;
    public final BaseCommonAssemblyFragment fragment;

    public AssemblyFragmentFunction(BaseCommonAssemblyFragment baseCommonAssemblyFragment, int i) {
        this.kind = i;
        this.fragment = baseCommonAssemblyFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseCommonAssemblyFragment baseCommonAssemblyFragment = this.fragment;
        // The fragment is downcast inside each branch, so the kind must match the fragment's
        // concrete class or invoke throws ClassCastException; for example, kind 0 with an
        // AppDetailRemovedFragment fails.
        switch (i) {
            case 0:
                return AppDetailPageFragment.createAdapter((AppDetailPageFragment) baseCommonAssemblyFragment);
            default:
                return AppDetailRemovedFragment.newAdapter((AppDetailRemovedFragment) baseCommonAssemblyFragment);
        }
    }
}
