/*
 * One click-listener class serves three buttons of the activated enjoy-card screen. The actionId
 * passed at construction selects whether a click creates an order, goes back or opens the rules,
 * and each handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivatedActivity;

public final class EnjoyCardClickListener implements View.OnClickListener {
    public final int actionId;
    public final WelfareEnjoyCardActivatedActivity activity;

    public EnjoyCardClickListener(WelfareEnjoyCardActivatedActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An id other than 0 or 1, such as 5, opens the rules handler rather than being ignored.
        switch (this.actionId) {
            case 0:
                WelfareEnjoyCardActivatedActivity.onCreateOrderClick(this.activity, view);
                return;
            case 1:
                WelfareEnjoyCardActivatedActivity.onBackClick(this.activity, view);
                return;
            default:
                WelfareEnjoyCardActivatedActivity.onRulesClick(this.activity, view);
                return;
        }
    }
}
