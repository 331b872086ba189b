/*
 * Click listener for a big-event child item that routes the click, with the captured provider and
 * view holder, to one of two provider handlers.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.GameBigEventChildItemProvider;

public final class BigEventChildClickListener implements View.OnClickListener {
    public final GameBigEventChildItemProvider provider;
    public final int kind;
    public final BaseViewHolder holder;

    public BigEventChildClickListener(GameBigEventChildItemProvider provider, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onEventMoreClick; any other kind calls onEventItemClick. The clicked view
        // is passed through unchanged.
        switch (kind) {
            case 0:
                GameBigEventChildItemProvider.onEventMoreClick(provider, holder, view);
                break;
            default:
                GameBigEventChildItemProvider.onEventItemClick(provider, holder, view);
                break;
        }
    }
}
