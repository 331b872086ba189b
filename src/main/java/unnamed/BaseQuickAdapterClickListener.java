/*
 * Click listener that keeps a view holder and its BaseQuickAdapter together. On a click it
 * forwards both, with the clicked view, to a static adapter method chosen by the kind code.
 */
package unnamed;

import android.view.View;

import com.hihonor.android.support.adapter.base.BaseQuickAdapter;
import com.hihonor.android.support.adapter.base.viewholder.BaseViewHolder;

public final class BaseQuickAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public BaseQuickAdapterClickListener(BaseViewHolder baseViewHolder, BaseQuickAdapter baseQuickAdapter, int kind) {
        this.kind = kind;
        this.holder = baseViewHolder;
        this.adapter = baseQuickAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches c; every other value, negative ones included, goes to b.
        switch (this.kind) {
            case 0:
                BaseQuickAdapter.c(this.holder, this.adapter, view);
                return;
            default:
                BaseQuickAdapter.b(this.holder, this.adapter, view);
                return;
        }
    }
}
