/*
 * Handles clicks on the two filter options of a player-comment section. Opcode 0 calls the
 * all-comments handler, and any other value calls the same-device handler. Each handler receives
 * the stored item, provider and view holder plus the clicked view.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentFilterProvider;

public final class PlayerCommentFilterClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;

    public final int opcode;
    public final AssemblyInfoBean item;
    public final DetailPlayerCommentFilterProvider provider;

    public PlayerCommentFilterClickListener(AssemblyInfoBean assemblyInfoBean, DetailPlayerCommentFilterProvider detailPlayerCommentFilterProvider, BaseViewHolder baseViewHolder, int opcode) {
        this.opcode = opcode;
        this.item = assemblyInfoBean;
        this.provider = detailPlayerCommentFilterProvider;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.opcode;
        AssemblyInfoBean assemblyInfoBean = this.item;
        BaseViewHolder baseViewHolder = this.holder;
        DetailPlayerCommentFilterProvider detailPlayerCommentFilterProvider = this.provider;
        // Both handlers take the same four arguments in the same order, so the opcode changes only
        // which handler runs.
        switch (i) {
            case 0:
                DetailPlayerCommentFilterProvider.onAllClick(assemblyInfoBean, detailPlayerCommentFilterProvider, baseViewHolder, view);
                return;
            default:
                DetailPlayerCommentFilterProvider.onSameDeviceClick(assemblyInfoBean, detailPlayerCommentFilterProvider, baseViewHolder, view);
                return;
        }
    }
}
