/*
 * Item click listener shared by two strategy card providers. It carries a label adapter, a
 * community bean, a binding, a provider and a view holder. On each label click it forwards them,
 * with the adapter, view and position, to that provider's static onLabelItemClick. Kind 0 serves
 * CommunityStrategyCardProvider and any other kind serves CommunityStrategyHeroProvider.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyCardProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyHeroProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.child.CommunityStrategyLabelAdapter;
import com.hihonor.gamecenter.bu_base.databinding.CommunityItemStrategyTopicCardBinding;
import com.hihonor.gamecenter.bu_base.databinding.CommunityStrategyHeroCardBinding;

public final class CommunityStrategyItemClickListener implements OnItemClickListener {
    public final int kind;
    public final CommunityStrategyLabelAdapter labelAdapter;
    public final BaseCommunityAssBean bean;
    /**
     * Typed as Object because its runtime type depends on kind: a
     * CommunityItemStrategyTopicCardBinding for kind 0, and a CommunityStrategyHeroProvider for
     * the hero kind.
     */
    public final Object binding;
    /**
     * Also Object: a CommunityStrategyCardProvider for kind 0 and a
     * CommunityStrategyHeroCardBinding for the hero kind, so the constructor must receive these
     * two in the order each kind expects.
     */
    public final Object provider;
    public final BaseViewHolder holder;

    public CommunityStrategyItemClickListener(CommunityStrategyLabelAdapter communityStrategyLabelAdapter, BaseCommunityAssBean baseCommunityAssBean, Object binding, Object provider, BaseViewHolder baseViewHolder, int kind) {
        this.kind = kind;
        this.labelAdapter = communityStrategyLabelAdapter;
        this.bean = baseCommunityAssBean;
        this.binding = binding;
        this.provider = provider;
        this.holder = baseViewHolder;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0:
                CommunityStrategyCardProvider.onLabelItemClick(this.labelAdapter, this.bean, (CommunityItemStrategyTopicCardBinding) this.binding, (CommunityStrategyCardProvider) this.provider, this.holder, baseQuickAdapter, view, position);
                return;
            default:
                // Here the binding field is cast to the provider type and the provider field to
                // the binding type, matching the hero handler's parameter order. A mismatched pair
                // throws ClassCastException at click time.
                CommunityStrategyHeroProvider.onLabelItemClick(this.labelAdapter, this.bean, (CommunityStrategyHeroProvider) this.binding, (CommunityStrategyHeroCardBinding) this.provider, this.holder, baseQuickAdapter, view, position);
                return;
        }
    }
}
