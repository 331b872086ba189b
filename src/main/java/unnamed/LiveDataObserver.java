/*
 * Observes LiveData for an activity and forwards each new value to a static handler chosen by
 * kind, casting both the activity and the value. Kinds 0 to 2 require an XMainActivity and expect,
 * in order, a GameConfigFrameResp, a SysRestartEvent and an Integer. Any other kind requires a
 * CommAssemblyListActivity and a Boolean.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp;
import com.hihonor.gamecenter.boot.export.event.SysRestartEvent;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity;
import com.hihonor.gamecenter.module.newmain.CommAssemblyListActivity;
import com.hihonor.gamecenter.module.newmain.XMainActivity;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final BaseUIActivity activity;

    public LiveDataObserver(BaseUIActivity baseUIActivity, int kind) {
        this.kind = kind;
        this.activity = baseUIActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value is cast before the handler runs, so a value of another type fails here with
        // ClassCastException. A null value passes the cast and reaches the handler as null.
        switch (this.kind) {
            case 0:
                XMainActivity.onGameConfigFrameChanged((XMainActivity) this.activity, (GameConfigFrameResp) obj);
                return;
            case 1:
                XMainActivity.onSysRestartEvent((XMainActivity) this.activity, (SysRestartEvent) obj);
                return;
            case 2:
                XMainActivity.onIntValueChanged((XMainActivity) this.activity, (Integer) obj);
                return;
            default:
                CommAssemblyListActivity.onBooleanChanged((CommAssemblyListActivity) this.activity, (Boolean) obj);
                return;
        }
    }
}
