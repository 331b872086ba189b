/*
 * Click listener for a refund commitment letter screen. Its action code, fixed at construction,
 * sends each click to the activity's write-name, agree or cancel handler.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.RefundCommitmentLetterActivity;

public final class RefundLetterClickListener implements View.OnClickListener {
    public final RefundCommitmentLetterActivity activity;
    public final int action;

    public RefundLetterClickListener(RefundCommitmentLetterActivity refundCommitmentLetterActivity, int action) {
        this.action = action;
        this.activity = refundCommitmentLetterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RefundCommitmentLetterActivity refundCommitmentLetterActivity = this.activity;
        // Action 0 goes to the write-name handler and 1 goes to the agree handler. Every other
        // value, not only 2, falls through to the cancel handler, so an unexpected code cancels
        // rather than doing nothing.
        switch (action) {
            case 0:
                RefundCommitmentLetterActivity.onWriteNameClick(refundCommitmentLetterActivity, view);
                return;
            case 1:
                RefundCommitmentLetterActivity.onAgreeClick(refundCommitmentLetterActivity, view);
                return;
            default:
                RefundCommitmentLetterActivity.onCancelClick(refundCommitmentLetterActivity, view);
                return;
        }
    }
}
