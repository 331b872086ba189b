/*
 * Wraps a CommunityForYouFragment as a Runnable, so work on the fragment can be scheduled as a
 * plain task that either reports exposure or updates the fab position.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityForYouFragment;

public final class CommunityForYouRunnable implements Runnable {
    public final int kind;
    public final CommunityForYouFragment target;
    public CommunityForYouRunnable(CommunityForYouFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 reports exposure; any other value updates the fab position.
        switch (kind) {
            case 0:
                CommunityForYouFragment.reportExposureDelayed(target);
                break;
            default:
                CommunityForYouFragment.updateFabPosition(target);
                break;
        }
    }
}
