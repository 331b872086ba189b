/*
 * Observes three kinds of changes for the app welfare detail screen: a string value, an
 * account-info-finished event and a logout event. Each is handed to its own handler on
 * AppWelfareDetailActivity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;

public final class WelfareDetailObserver implements Observer {
    public final int kind;
    public final AppWelfareDetailActivity activity;

    public WelfareDetailObserver(AppWelfareDetailActivity appWelfareDetailActivity, int kind) {
        this.kind = kind;
        this.activity = appWelfareDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 expects a String, kind 1 an AccountInfoFinishEvent, and any other kind an
        // AccountLogoutEvent. Their handlers are onCreate lambdas 9, 11 and 13, and a mismatched
        // value makes the cast throw.
        switch (this.kind) {
            case 0:
                AppWelfareDetailActivity.onCreate$lambda$9(this.activity, (String) obj);
                return;
            case 1:
                AppWelfareDetailActivity.onCreate$lambda$11(this.activity, (AccountInfoFinishEvent) obj);
                return;
            default:
                AppWelfareDetailActivity.onCreate$lambda$13(this.activity, (AccountLogoutEvent) obj);
                return;
        }
    }
}
