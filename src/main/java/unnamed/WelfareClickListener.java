/*
 * Click listener for a game detail welfare row that keeps the provider and the view holder, so a
 * click reaches the provider together with the row it came from. Type 0 goes to the welfare more
 * handler, 1 to the activity participate handler, and any other value to the participate image
 * handler.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailWelfareProvider;

public final class WelfareClickListener implements View.OnClickListener {
    public final int type;
    public final DetailWelfareProvider provider;
    public final BaseViewHolder holder;

    /**
     * The holder object is stored rather than a position, so the handler sees the holder as it
     * stands at click time.
     */
    public WelfareClickListener(DetailWelfareProvider detailWelfareProvider, BaseViewHolder baseViewHolder, int i) {
        this.type = i;
        this.provider = detailWelfareProvider;
        this.holder = baseViewHolder;
    }

    /**
     * The view passed on is the one clicked, which may be a child inside the holder's item view.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        BaseViewHolder holder = this.holder;
        DetailWelfareProvider this$0 = this.provider;
        switch (i) {
            case 0:
                DetailWelfareProvider.onWelfareMoreClick(this$0, holder, view);
                return;
            case 1:
                DetailWelfareProvider.onActivityParticipateClick(this$0, holder, view);
                return;
            default:
                DetailWelfareProvider.onActivityParticipateImageClick(this$0, holder, view);
                return;
        }
    }
}
