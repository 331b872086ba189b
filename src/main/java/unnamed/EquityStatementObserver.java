/*
 * Delivers observed values to an EquityStatementActivity through one of three static handlers,
 * chosen by the type passed to the constructor. This lets one class stand in for three separate
 * observers of the same activity, each holding the same activity reference.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_welfare.card.EquityStatementActivity;

public final class EquityStatementObserver implements Observer {
    public final int type;
    public final EquityStatementActivity activity;

    public EquityStatementObserver(EquityStatementActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int type = this.type;
        EquityStatementActivity activity = this.activity;
        // Type 0 expects an Integer, 1 an AccountInfoFinishEvent, and any other type an
        // AccountLogoutEvent. The value is cast before the call, so a mismatched class throws
        // ClassCastException; a null passes the cast unchanged.
        switch (type) {
            case 0:
                EquityStatementActivity.onIntValueChanged(activity, (Integer) value);
                return;
            case 1:
                EquityStatementActivity.onAccountInfoFinish(activity, (AccountInfoFinishEvent) value);
                return;
            default:
                EquityStatementActivity.onAccountLogout(activity, (AccountLogoutEvent) value);
                return;
        }
    }
}
