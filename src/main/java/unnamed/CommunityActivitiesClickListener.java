/*
 * Acts as one click listener for two different clicks on a community activities item, with the
 * kind set at construction choosing the target. The provider, view holder and bean captured when
 * the listener is built are passed, together with the clicked view, to a static method on
 * CommunityActivitiesItemProvider. The bean the handler receives is therefore the one bound when
 * the listener was created, not one looked up at click time.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityActivitiesItemProvider;

public final class CommunityActivitiesClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityActivitiesItemProvider provider;
    public final BaseViewHolder holder;
    public final BaseCommunityAssBean bean;

    public CommunityActivitiesClickListener(CommunityActivitiesItemProvider communityActivitiesItemProvider, BaseViewHolder baseViewHolder, BaseCommunityAssBean baseCommunityAssBean, int kind) {
        this.kind = kind;
        this.provider = communityActivitiesItemProvider;
        this.holder = baseViewHolder;
        this.bean = baseCommunityAssBean;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CommunityActivitiesItemProvider communityActivitiesItemProvider = this.provider;
        BaseCommunityAssBean baseCommunityAssBean = this.bean;
        BaseViewHolder baseViewHolder = this.holder;
        // Only kind 0 reaches onActivityGoClick$lambda$4$lambda$3$lambda$1; any other value
        // reaches onActivityItemClick$lambda$11$lambda$9.
        switch (kind) {
            case 0:
                CommunityActivitiesItemProvider.onActivityGoClick$lambda$4$lambda$3$lambda$1(communityActivitiesItemProvider, baseViewHolder, baseCommunityAssBean, view);
                return;
            default:
                CommunityActivitiesItemProvider.onActivityItemClick$lambda$11$lambda$9(communityActivitiesItemProvider, baseViewHolder, baseCommunityAssBean, view);
                return;
        }
    }
}
