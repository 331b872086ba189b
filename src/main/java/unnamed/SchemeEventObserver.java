/*
 * Observes boot and account events for a SchemeActivity and forwards each one to a static handler
 * chosen by the selector fixed at construction. Each instance handles exactly one event type, so
 * the activity registers one observer per event stream, each with its own selector.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLoginCancelEvent;
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent;
import com.hihonor.gamecenter.boot.export.event.BootMinorsAccountGuardianVerificationEvent;
import com.hihonor.gamecenter.boot.export.event.BootShutdownEvent;
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent;
import com.hihonor.gamecenter.scheme.SchemeActivity;

public final class SchemeEventObserver implements Observer {
    /**
     * 0 is account info finished, 1 boot shutdown, 2 login cancelled, 3 site switch, 4 agreement
     * update, and 5 or any other value minors guardian verification.
     */
    public final int selector;
    public final SchemeActivity activity;

    public SchemeEventObserver(SchemeActivity schemeActivity, int selector) {
        this.selector = selector;
        this.activity = schemeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int selector = this.selector;
        SchemeActivity schemeActivity = this.activity;
        switch (selector) {
            case 0:
                // The value is cast to the event class for the selected case. An event of another
                // class throws ClassCastException here.
                SchemeActivity.onAccountInfoFinish(schemeActivity, (AccountInfoFinishEvent) value);
                return;
            case 1:
                SchemeActivity.onBootShutdown(schemeActivity, (BootShutdownEvent) value);
                return;
            case 2:
                SchemeActivity.onAccountLoginCancel(schemeActivity, (AccountLoginCancelEvent) value);
                return;
            case 3:
                SchemeActivity.onBootSwitchSite(schemeActivity, (BootSwitchSitEvent) value);
                return;
            case 4:
                SchemeActivity.onAgreementUpdate(schemeActivity, (AgreementUpdateEvent) value);
                return;
            default:
                // Any selector outside 0 to 4 ends up here, so it must only observe
                // BootMinorsAccountGuardianVerificationEvent values.
                SchemeActivity.onMinorsGuardianVerification(schemeActivity, (BootMinorsAccountGuardianVerificationEvent) value);
                return;
        }
    }
}
