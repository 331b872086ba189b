/*
 * Posts one of two CommunityNewsFragment actions as a Runnable, selected by the stored type.
 */
package unnamed;

import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment;

public final class CommunityNewsRunnable implements Runnable {

    public final int type;
    public final CommunityNewsFragment fragment;

    public CommunityNewsRunnable(CommunityNewsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 hides the header view; any other value, including unexpected ones, reports a
        // network error.
        switch (type) {
            case 0:
                CommunityNewsFragment.hideHeaderView(fragment);
                return;
            default:
                CommunityNewsFragment.reportNetworkError(fragment);
                return;
        }
    }
}
