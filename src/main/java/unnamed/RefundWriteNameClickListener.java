/*
 * A click listener bound to one RefundWriteNameActivity. Value 0 sends the click to onClearClick
 * and any other value to onSaveClick, each receiving the activity and the clicked View.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.RefundWriteNameActivity;

public final class RefundWriteNameClickListener implements View.OnClickListener {
    public final RefundWriteNameActivity descriptor;
    public final int value;

    /**
     * The index is the last constructor argument but is stored first; it stays fixed for the
     * listener's lifetime.
     */
    public RefundWriteNameClickListener(RefundWriteNameActivity refundWriteNameActivity, int i) {
        this.value = i;
        this.descriptor = refundWriteNameActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.value;
        RefundWriteNameActivity refundWriteNameActivity = this.descriptor;
        switch (i) {
            case 0:
                RefundWriteNameActivity.onClearClick(refundWriteNameActivity, view);
                return;
            default:
                RefundWriteNameActivity.onSaveClick(refundWriteNameActivity, view);
                return;
        }
    }
}
