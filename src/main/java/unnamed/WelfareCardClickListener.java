/*
 * Click listener that forwards the captured view holder and provider, plus the clicked view, to
 * one of two static handlers on the welfare compare card provider. Type 0 calls onShowAllClick,
 * and any other value, including negatives, calls onShowSimpleClick with the same arguments.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardCompareProvider;

/**
 * Click listener for the welfare compare card; {@code type} picks the handler.
 */
public final class WelfareCardClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder holder;
    public final WelfareEnjoyCardCompareProvider provider;

    public WelfareCardClickListener(BaseViewHolder holder, WelfareEnjoyCardCompareProvider provider, int type) {
        this.type = type;
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WelfareEnjoyCardCompareProvider.onShowAllClick(holder, provider, view);
                return;
            default:
                WelfareEnjoyCardCompareProvider.onShowSimpleClick(holder, provider, view);
                return;
        }
    }
}
