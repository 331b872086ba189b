/*
 * A click listener for FillReceiptFragment that forwards the clicked view to onSubmitClicked when
 * built with index 0, and to onBackClicked for any other index. The fragment reference is final,
 * so each instance stays bound to the fragment it was created for.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;

public final class IndexedReceiptClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FillReceiptFragment objA;

    public IndexedReceiptClickListener(FillReceiptFragment fillReceiptFragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = fillReceiptFragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;

        FillReceiptFragment objA = this.objA;
        switch (caseIndex) {
            case 0:
                FillReceiptFragment.onSubmitClicked(objA, view);
                break;
            default:
                FillReceiptFragment.onBackClicked(objA, view);
                break;
        }
    }
}
