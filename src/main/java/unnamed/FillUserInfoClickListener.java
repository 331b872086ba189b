/*
 * Click listener bound to a FillUserInfoFragment that sends the fragment and the clicked view to
 * one of two static handlers created during its view setup, chosen by the type code.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;

public final class FillUserInfoClickListener implements View.OnClickListener {
    public final int type;
    public final FillUserInfoFragment fragment;

    public FillUserInfoClickListener(FillUserInfoFragment fillUserInfoFragment, int i) {
        this.type = i;
        this.fragment = fillUserInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FillUserInfoFragment fillUserInfoFragment = this.fragment;
        // Code 0 runs the lambda$0 handler and any other code the lambda$4 handler.
        switch (i) {
            case 0:
                FillUserInfoFragment.initView$lambda$8$lambda$0(fillUserInfoFragment, view);
                return;
            default:
                FillUserInfoFragment.initView$lambda$8$lambda$4(fillUserInfoFragment, view);
                return;
        }
    }
}
