/*
 * Routes clicks from FillGameInfoFragment views to one of three handlers by type: 0 to
 * onNextClick, 1 to onRefundEntranceClick and any other value to onAddNewInfoClick, each receiving
 * the stored fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGameInfoFragment;

public final class FillGameInfoClickListener implements View.OnClickListener {
    public final int type;
    public final FillGameInfoFragment fragment;

    public FillGameInfoClickListener(FillGameInfoFragment fillGameInfoFragment, int type) {
        this.type = type;
        this.fragment = fillGameInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FillGameInfoFragment.onNextClick(this.fragment, view);
                return;
            case 1:
                FillGameInfoFragment.onRefundEntranceClick(this.fragment, view);
                return;
            // Types such as 2 or -1 both land here.
            default:
                FillGameInfoFragment.onAddNewInfoClick(this.fragment, view);
                return;
        }
    }
}
