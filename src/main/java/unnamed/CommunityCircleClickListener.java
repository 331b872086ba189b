/*
 * Sends clicks from the circle list to CommunityCircleListFragment, with the handler fixed once by
 * kind. Kind 0 routes to onCircleViewClick and any other value to onCircleButtonClick. Each
 * handler receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;

public final class CommunityCircleClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityCircleListFragment fragment;

    public CommunityCircleClickListener(CommunityCircleListFragment communityCircleListFragment, int kind) {
        this.kind = kind;
        this.fragment = communityCircleListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommunityCircleListFragment.onCircleViewClick(this.fragment, view);
                return;
            // Every nonzero kind, including negative values, lands here.
            default:
                CommunityCircleListFragment.onCircleButtonClick(this.fragment, view);
                return;
        }
    }
}
