/*
 * A Runnable that performs one deferred action on a CouponGameRecommendFragment, chosen by an
 * index fixed at construction. Index 0 calls notifyConfigurationChanged and any other value calls
 * reportRefreshExposure.
 */
package unnamed;

import com.hihonor.gamecenter.bu_search.fragment.CouponGameRecommendFragment;

public final class IndexedFragmentRunnable implements Runnable {
    public final int caseIndex;

    public final CouponGameRecommendFragment objA;

    public IndexedFragmentRunnable(CouponGameRecommendFragment couponGameRecommendFragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = couponGameRecommendFragment;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;

        // The helper acts on the fragment's state at the moment run executes, not at the moment
        // the runnable was created.
        CouponGameRecommendFragment objA = this.objA;
        switch (caseIndex) {
            case 0:
                CouponGameRecommendFragment.notifyConfigurationChanged(objA);
                break;
            default:
                CouponGameRecommendFragment.reportRefreshExposure(objA);
                break;
        }
    }
}
