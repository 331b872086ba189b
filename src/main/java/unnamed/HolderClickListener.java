/*
 * A click listener shared by two item providers. It keeps a BaseViewHolder and, on click, hands it
 * and the clicked view to a static handler in one of them.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.TopicRecommendHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_search.provider.SearchWelfareShowItemProvider;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;

    public HolderClickListener(BaseViewHolder baseViewHolder, int kind) {
        this.kind = kind;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseViewHolder baseViewHolder = this.holder;
        // Kind 0 goes to TopicRecommendHScrollChildItemProvider.onShadowBottomClick and any other
        // value to SearchWelfareShowItemProvider.onVideoImageClick, so the same holder type can be
        // routed to either provider.
        switch (kind) {
            case 0:
                TopicRecommendHScrollChildItemProvider.onShadowBottomClick(baseViewHolder, view);
                return;
            default:
                SearchWelfareShowItemProvider.onVideoImageClick(baseViewHolder, view);
                return;
        }
    }
}
