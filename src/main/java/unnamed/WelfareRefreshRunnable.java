/*
 * A Runnable that calls one of seven static routines, six on WelfareCenterFragment and one on
 * GcWelfareProviderMultiAdapter. The target is held as Object so both types fit one field.
 */
package unnamed;

import com.hihonor.gamecenter.bu_welfare.center.GcWelfareProviderMultiAdapter;
import com.hihonor.gamecenter.bu_welfare.center.WelfareCenterFragment;

public final class WelfareRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind: a WelfareCenterFragment for kinds 0 to 5 and a
     * GcWelfareProviderMultiAdapter otherwise, or run throws ClassCastException.
     */
    public WelfareRefreshRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WelfareCenterFragment.refreshLoadMore((WelfareCenterFragment) target);
                return;
            case 1:
                WelfareCenterFragment.adjustBgImageTopMargin((WelfareCenterFragment) target);
                return;
            case 2:
                WelfareCenterFragment.onDelayShowLoading((WelfareCenterFragment) target);
                return;
            case 3:
                WelfareCenterFragment.onDelayCloseLoading((WelfareCenterFragment) target);
                return;
            case 4:
                WelfareCenterFragment.reportExposureAndUpdateLoadMore((WelfareCenterFragment) target);
                return;
            case 5:
                WelfareCenterFragment.updateLoadMoreState((WelfareCenterFragment) target);
                return;
            default:
                // Reached for kind 6 and any value outside 0 to 5; kind 9, for example, also calls
                // completeLoadMore.
                GcWelfareProviderMultiAdapter.completeLoadMore((GcWelfareProviderMultiAdapter) target);
                return;
        }
    }
}
