/*
 * Binds FillOtherInfoFragment to a click listener that calls either its back handler or its submit
 * handler, picked by the variant set at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment;

public final class FillInfoClickListener implements View.OnClickListener {

    // selects which call onClick() makes
    public final int variant;
    public final FillOtherInfoFragment fragment;

    public FillInfoClickListener(FillOtherInfoFragment fillOtherInfoFragment, int i) {
        this.variant = i;
        this.fragment = fillOtherInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onBackButtonClick; any other value calls onSubmitButtonClick, passing the
        // clicked view.
        switch (this.variant) {
            case 0:
                FillOtherInfoFragment.onBackButtonClick(this.fragment, view);
                return;
            default:
                FillOtherInfoFragment.onSubmitButtonClick(this.fragment, view);
                return;
        }
    }
}
