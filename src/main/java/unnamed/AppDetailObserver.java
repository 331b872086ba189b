/*
 * Delivers observed values to static handlers of NewAppDetailActivity, with one handler per
 * classId. The value arrives untyped and is cast to what the selected handler needs: a List for 0,
 * an AgreementUpdateEvent for 1, a FollowChangeBean for 2, an AccountInfoFinishEvent for 3, and an
 * AccountLogoutEvent for any other value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.boot.export.event.AgreementUpdateEvent;
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;

import java.util.List;

public final class AppDetailObserver implements Observer {
    public final int classId;
    public final NewAppDetailActivity activity;

    public AppDetailObserver(NewAppDetailActivity newAppDetailActivity, int classId) {
        this.classId = classId;
        this.activity = newAppDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                NewAppDetailActivity.initLiveDataObserve1$lambda$2(this.activity, (List) obj);
                return;
            case 1:
                NewAppDetailActivity.onAgreementUpdated(this.activity, (AgreementUpdateEvent) obj);
                return;
            case 2:
                NewAppDetailActivity.onFollowChanged(this.activity, (FollowChangeBean) obj);
                return;
            case 3:
                NewAppDetailActivity.initObserver$lambda$60$lambda$59(this.activity, (AccountInfoFinishEvent) obj);
                return;
            default:
                NewAppDetailActivity.initData2$lambda$53$lambda$51(this.activity, (AccountLogoutEvent) obj);
                return;
        }
    }
}
