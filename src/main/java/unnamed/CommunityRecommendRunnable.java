/*
 * Runnable bound to a CommunityRecommendFragment that runs one fragment task. Selector 0 reports
 * exposure after a load; any other value repositions the floating button after a configuration
 * change.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityRecommendFragment;

public final class CommunityRecommendRunnable implements Runnable {

    public final CommunityRecommendFragment fragment;
    public final int selector;

    public CommunityRecommendRunnable(CommunityRecommendFragment communityRecommendFragment, int selector) {
        this.selector = selector;
        this.fragment = communityRecommendFragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                CommunityRecommendFragment.reportExposureAfterLoad(this.fragment);
                return;
            default:
                CommunityRecommendFragment.repositionFabAfterConfigChange(this.fragment);
                return;
        }
    }
}
