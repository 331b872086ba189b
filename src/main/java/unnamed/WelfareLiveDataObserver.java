/*
 * LiveData observer that delivers each emitted value to one of four handlers on the welfare card
 * activity. Kinds 0 and 1 take account-info-finished and account-logout events, kind 2 takes a
 * text value, and any other kind takes an integer status. The kind must match the type the
 * observed stream emits, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;

public final class WelfareLiveDataObserver implements Observer {
    public final WelfareEnjoyCardActivity activity;
    public final int kind;

    public WelfareLiveDataObserver(WelfareEnjoyCardActivity welfareEnjoyCardActivity, int kind) {
        this.kind = kind;
        this.activity = welfareEnjoyCardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        WelfareEnjoyCardActivity welfareEnjoyCardActivity = this.activity;
        switch (i) {
            case 0:
                WelfareEnjoyCardActivity.onAccountInfoFinished(welfareEnjoyCardActivity, (AccountInfoFinishEvent) obj);
                return;
            case 1:
                WelfareEnjoyCardActivity.onAccountLoggedOut(welfareEnjoyCardActivity, (AccountLogoutEvent) obj);
                return;
            case 2:
                WelfareEnjoyCardActivity.onTextUpdated(welfareEnjoyCardActivity, (String) obj);
                return;
            default:
                // A null value passes through as a null Integer; the cast does not unbox it.
                WelfareEnjoyCardActivity.onStatusUpdated(welfareEnjoyCardActivity, (Integer) obj);
                return;
        }
    }
}
