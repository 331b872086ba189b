/*
 * Serves six click targets of the guardian information form with one listener class; the kind
 * fixed at construction chooses which static fragment handler receives the fragment and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;

public final class GuardianInfoClickListener implements View.OnClickListener {
    public final int kind;

    public final FillGuardianInfoFragment fragment;

    public GuardianInfoClickListener(FillGuardianInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FillGuardianInfoFragment fragment = this.fragment;
        // 0 is next, 1 back, 2 relation, 3 name clear and 4 card clear; any other value, including
        // an out-of-range one, goes to the phone-clear handler.
        switch (kind) {
            case 0:
                FillGuardianInfoFragment.onNextButtonClick(fragment, view);
                return;
            case 1:
                FillGuardianInfoFragment.onBackButtonClick(fragment, view);
                return;
            case 2:
                FillGuardianInfoFragment.onRelationClick(fragment, view);
                return;
            case 3:
                FillGuardianInfoFragment.onNameClearClick(fragment, view);
                return;
            case 4:
                FillGuardianInfoFragment.onCardClearClick(fragment, view);
                return;
            default:
                FillGuardianInfoFragment.onPhoneClearClick(fragment, view);
        }
    }
}
