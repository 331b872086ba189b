/*
 * Routes item clicks from a BaseQuickAdapter list to one of three handlers, chosen by kind,
 * passing the BaseViewHolder captured at construction along with the adapter, the clicked view and
 * the position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.TopicRecommendHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_classification.china.adapter.ThirdClassificationExpandAdapter;
import com.hihonor.gamecenter.bu_welfare.vipgift.ExclusiveGiftAdapter;

public final class ItemClickDispatcher implements OnItemClickListener {
    public final int kind;
    public final BaseViewHolder holder;

    /**
     * Kind 0 is for TopicRecommendHScrollChildItemProvider, 1 for
     * ThirdClassificationExpandAdapter, and every other value for ExclusiveGiftAdapter.
     */
    public ItemClickDispatcher(BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (kind) {
            case 0:
                TopicRecommendHScrollChildItemProvider.onAdapterItemClick(holder, baseQuickAdapter, view, i);
                break;
            case 1:
                ThirdClassificationExpandAdapter.handleItemClick(holder, baseQuickAdapter, view, i);
                break;
            default:
                ExclusiveGiftAdapter.onChildClick(holder, baseQuickAdapter, view, i);
                break;
        }
    }
}
