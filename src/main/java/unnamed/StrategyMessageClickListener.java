/*
 * Handles clicks inside one strategy-message list item. The opcode decides whether the tap counts
 * as the user area, the group icon or the post area. The matching static provider method receives
 * the provider, the post, the item bean, the view holder and the clicked view.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.bean.CommunityStrategyMessageItemBean;
import com.hihonor.gamecenter.base_net.bean.PostBean;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyMessageItemProvider;

public final class StrategyMessageClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;

    /**
     * 0 is the user layout and 1 the group icon; any other value is the post layout, so an unknown
     * value behaves like a post tap.
     */
    public final int opcode;
    public final PostBean post;
    public final CommunityStrategyMessageItemProvider provider;
    public final CommunityStrategyMessageItemBean item;

    /**
     * Fields are final, so rebinding a view holder to another row needs a new listener instance
     * carrying that row's post and item.
     */
    public StrategyMessageClickListener(CommunityStrategyMessageItemProvider communityStrategyMessageItemProvider, PostBean postBean, CommunityStrategyMessageItemBean communityStrategyMessageItemBean, BaseViewHolder baseViewHolder, int opcode) {
        this.opcode = opcode;
        this.provider = communityStrategyMessageItemProvider;
        this.post = postBean;
        this.item = communityStrategyMessageItemBean;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.opcode;
        PostBean postBean = this.post;
        CommunityStrategyMessageItemProvider communityStrategyMessageItemProvider = this.provider;
        BaseViewHolder baseViewHolder = this.holder;
        CommunityStrategyMessageItemBean communityStrategyMessageItemBean = this.item;
        switch (i) {
            case 0:
                CommunityStrategyMessageItemProvider.onUserLayoutClick(communityStrategyMessageItemProvider, postBean, communityStrategyMessageItemBean, baseViewHolder, view);
                return;
            case 1:
                CommunityStrategyMessageItemProvider.onGroupIconClick(communityStrategyMessageItemProvider, postBean, communityStrategyMessageItemBean, baseViewHolder, view);
                return;
            default:
                CommunityStrategyMessageItemProvider.onPostLayoutClick(communityStrategyMessageItemProvider, postBean, communityStrategyMessageItemBean, baseViewHolder, view);
                return;
        }
    }
}
