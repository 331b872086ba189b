/*
 * A click listener for a quick-adapter list that holds a view holder and a list of items. It hands
 * every click, with the adapter, view and position, to one of two static handlers on
 * WelfareEnjoyCardPrivilegeCouponItemProvider, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardPrivilegeCouponItemProvider;

import java.util.List;

public final class CouponItemClickListener implements OnItemClickListener {

    // Selects which item click handler is invoked.
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final List items;

    /**
     * The constructor takes the kind second, between the view holder and the list, so the argument
     * order differs from the field order.
     */
    public CouponItemClickListener(BaseViewHolder viewHolder, int kind, List items) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.items = items;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 0 routes to the coupon-item handler, and every other kind routes to the coupon
        // game-list handler. For example, kind 1 and kind 5 behave the same.
        switch (kind) {
            case 0:
                WelfareEnjoyCardPrivilegeCouponItemProvider.onCouponItemClick(viewHolder, items, baseQuickAdapter, view, position);
                return;
            default:
                WelfareEnjoyCardPrivilegeCouponItemProvider.onCouponGameListClick(viewHolder, items, baseQuickAdapter, view, position);
                return;
        }
    }
}
