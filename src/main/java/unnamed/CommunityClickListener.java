/*
 * Sends a click to one of two post-creation handlers on BaseCommunityFragment, passing the
 * fragment captured at construction. classId 0 calls sendLongPostClick$lambda$2, and every other
 * value calls sendDynamicPostClick$lambda$0.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.base.BaseCommunityFragment;

public final class CommunityClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseCommunityFragment fragment;

    public CommunityClickListener(BaseCommunityFragment baseCommunityFragment, int classId) {
        this.classId = classId;
        this.fragment = baseCommunityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BaseCommunityFragment.sendLongPostClick$lambda$2(this.fragment, view);
                return;
            // Any nonzero classId comes here.
            default:
                BaseCommunityFragment.sendDynamicPostClick$lambda$0(this.fragment, view);
                return;
        }
    }
}
