/*
 * Deferred layout task that applies one of two sizing routines from ItemEventNodeView to a view
 * and its ConstraintLayout parameters. The routine is chosen by caseId.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;

public final class ItemEventRunnable implements Runnable {
    public final int caseId;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final View view;

    public ItemEventRunnable(ConstraintLayout.LayoutParams layoutParams, View view, int caseId) {
        this.caseId = caseId;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        View view = this.view;
        ConstraintLayout.LayoutParams layoutParams = this.layoutParams;
        // caseId 0 applies the event image size; any other value, such as 1 or 7, falls through to
        // the full-width routine.
        switch (caseId) {
            case 0:
                ItemEventNodeView.applyEventImageSize(layoutParams, view);
                return;
            default:
                ItemEventNodeView.applyFullWidth(layoutParams, view);
                return;
        }
    }
}
