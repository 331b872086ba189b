/*
 * Click listener for ReceiptViewPageFragment that forwards each click, with the clicked view, to
 * one of three static fragment handlers. The caseId, fixed at construction, picks the handler, so
 * one class serves three buttons.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.ReceiptViewPageFragment;

public final class ReceiptPageClickListener implements View.OnClickListener {
    public final int caseId;
    public final ReceiptViewPageFragment fragment;

    public ReceiptPageClickListener(ReceiptViewPageFragment receiptViewPageFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = receiptViewPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        ReceiptViewPageFragment receiptViewPageFragment = this.fragment;
        // 0 maps to the first handler, 1 to the second, and any other value, such as 2 or -1, to
        // the third.
        switch (caseId) {
            case 0:
                ReceiptViewPageFragment.onFirstButtonClick(receiptViewPageFragment, view);
                return;
            case 1:
                ReceiptViewPageFragment.onSecondButtonClick(receiptViewPageFragment, view);
                return;
            default:
                ReceiptViewPageFragment.onThirdButtonClick(receiptViewPageFragment, view);
                return;
        }
    }
}
