/*
 * Turns clicks on two views of DiscountWelfareDialogFragment into calls to the fragment's static
 * handlers, with the fragment and the variant fixed at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.card.fragment.DiscountWelfareDialogFragment;

public final class DiscountDialogClickListener implements View.OnClickListener {
    // selects which call onClick() makes
    public final int variant;
    public final DiscountWelfareDialogFragment fragment;

    public DiscountDialogClickListener(DiscountWelfareDialogFragment discountWelfareDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = discountWelfareDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onUseRightNowClick; any other value, not only 1, calls onCloseViewClick. The
        // clicked view is passed on.
        switch (this.variant) {
            case 0:
                DiscountWelfareDialogFragment.onUseRightNowClick(this.fragment, view);
                return;
            default:
                DiscountWelfareDialogFragment.onCloseViewClick(this.fragment, view);
                return;
        }
    }
}
