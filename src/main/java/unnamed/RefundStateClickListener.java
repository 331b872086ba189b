/*
 * Lets one click listener class drive two buttons of a RefundOrderStateActivity: onClick forwards
 * the activity and the clicked view to the handler that kind selects.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.RefundOrderStateActivity;

public final class RefundStateClickListener implements View.OnClickListener {
    public final int kind;
    public final RefundOrderStateActivity activity;

    public RefundStateClickListener(RefundOrderStateActivity refundOrderStateActivity, int kind) {
        this.kind = kind;
        this.activity = refundOrderStateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RefundOrderStateActivity.onPrimaryButtonClick(this.activity, view);
                return;
            // Any kind other than 0 goes to onSecondaryButtonClick.
            default:
                RefundOrderStateActivity.onSecondaryButtonClick(this.activity, view);
                return;
        }
    }
}
