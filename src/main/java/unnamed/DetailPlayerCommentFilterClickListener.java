/*
 * Click listener for a comment filter. It captures an assembly bean, the provider, a view holder,
 * two text views and two ints. On each click it forwards them, with the clicked view, to either
 * onHottestClick or onNewestClick on DetailPlayerCommentFilterProvider.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPlayerCommentFilterProvider;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

public final class DetailPlayerCommentFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final AssemblyInfoBean bean;
    public final DetailPlayerCommentFilterProvider provider;
    public final BaseViewHolder holder;
    public final HwTextView titleView;
    /**
     * Passed through unchanged as the fifth handler argument; this class never reads or checks it.
     */
    public final int index;
    public final HwTextView countView;
    /**
     * Passed through unchanged right after countView; no range is checked here.
     */
    public final int count;

    public DetailPlayerCommentFilterClickListener(AssemblyInfoBean assemblyInfoBean, DetailPlayerCommentFilterProvider detailPlayerCommentFilterProvider, BaseViewHolder baseViewHolder, HwTextView hwTextView, int index, HwTextView countTextView, int count, int kind) {
        this.kind = kind;
        this.bean = assemblyInfoBean;
        this.provider = detailPlayerCommentFilterProvider;
        this.holder = baseViewHolder;
        this.titleView = hwTextView;
        this.index = index;
        this.countView = countTextView;
        this.count = count;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 selects the hottest handler and every other value selects the newest handler.
        // Both receive the same arguments in the same order, so only the kind tells the two
        // filters apart.
        switch (this.kind) {
            case 0:
                DetailPlayerCommentFilterProvider.onHottestClick(this.bean, this.provider, this.holder, this.titleView, this.index, this.countView, this.count, view);
                break;
            default:
                DetailPlayerCommentFilterProvider.onNewestClick(this.bean, this.provider, this.holder, this.titleView, this.index, this.countView, this.count, view);
                break;
        }
    }
}
