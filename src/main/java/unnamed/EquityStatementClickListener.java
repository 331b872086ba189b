/*
 * A click listener that forwards the stored activity and the clicked view to one of three static
 * EquityStatementActivity handlers, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;

public final class EquityStatementClickListener implements View.OnClickListener {
    public final int kind;
    public final EquityStatementActivity activity;

    public EquityStatementClickListener(EquityStatementActivity equityStatementActivity, int kind) {
        this.kind = kind;
        this.activity = equityStatementActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks the ordinary-version handler and 1 the advanced-version handler; 2 or any
        // other value picks the activate-button handler.
        switch (kind) {
            case 0:
                EquityStatementActivity.onOrdinaryVersionClicked(activity, view);
                return;
            case 1:
                EquityStatementActivity.onAdvancedVersionClicked(activity, view);
                return;
            default:
                EquityStatementActivity.onActivateButtonClicked(activity, view);
                return;
        }
    }
}
