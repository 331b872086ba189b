/*
 * Item-child click listener for BaseQuickAdapter. It remembers an owner object and a captured
 * position. On a click it forwards them, together with the adapter, the clicked child view and the
 * reported position, to one of two handlers chosen by kind.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_classification.oversea.adapter.OverseaThirdClassificationAdapter;
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponListActivity;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final int kind;
    public final int position;
    /**
     * Must hold a BaseViewHolder when kind is 0 and an UpgradeCouponListActivity otherwise. The
     * cast in onItemChildClick relies on this pairing.
     */
    public final Object target;

    public ItemChildClickListener(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                // position is the value captured at construction, while i is the position the
                // adapter reports for this click. Both are passed, captured one first.
                OverseaThirdClassificationAdapter.onDownloadChildClick((BaseViewHolder) this.target, this.position, baseQuickAdapter, view, i);
                break;
            default:
                UpgradeCouponListActivity.onItemChildClick((UpgradeCouponListActivity) this.target, this.position, baseQuickAdapter, view, i);
                break;
        }
    }
}
