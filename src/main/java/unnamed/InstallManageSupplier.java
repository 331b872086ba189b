package unnamed;

import com.hihonor.gamecenter.bu_mine.installmanage.fragment.BaseInstallManageFragment;

import kotlin.jvm.functions.Function0;

public final class InstallManageSupplier implements Function0 {
    /**
     * Fixed at construction and never changed, so one instance always runs the same branch.
     */
    public final int selector;
    public final BaseInstallManageFragment fragment;

    public InstallManageSupplier(BaseInstallManageFragment baseInstallManageFragment, int selector) {
        this.selector = selector;
        this.fragment = baseInstallManageFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        BaseInstallManageFragment baseInstallManageFragment = this.fragment;
        switch (selector) {
            case 0:
                return BaseInstallManageFragment.onRecommendListShown(baseInstallManageFragment);
            case 1:
                return BaseInstallManageFragment.isPageVisible(baseInstallManageFragment);
            // Any selector other than 0 and 1 runs the delayed exposure report.
            default:
                return BaseInstallManageFragment.reportRecommendExposureDelayed(baseInstallManageFragment);
        }
    }
}
