/*
 * A LiveData Observer for MsgCenterActivity whose index chooses which static activity method
 * receives each new value.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.base_net.response.UnreadCountResp;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterActivity;

public final class MsgCenterObserver implements Observer {
    public final MsgCenterActivity descriptor;
    public final int value;

    public MsgCenterObserver(MsgCenterActivity msgCenterActivity, int i) {
        this.value = i;
        this.descriptor = msgCenterActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.value;
        MsgCenterActivity msgCenterActivity = this.descriptor;
        // Indexes 0 and 1 expect an Integer for the message and dynamics dots. Any other index
        // expects an UnreadCountResp, so observing a LiveData of another type with that index
        // fails on the cast.
        switch (i) {
            case 0:
                MsgCenterActivity.showMsgDot(msgCenterActivity, (Integer) obj);
                return;
            case 1:
                MsgCenterActivity.showDynamicsDot(msgCenterActivity, (Integer) obj);
                return;
            default:
                MsgCenterActivity.updateDynamicsUnread(msgCenterActivity, (UnreadCountResp) obj);
                return;
        }
    }
}
