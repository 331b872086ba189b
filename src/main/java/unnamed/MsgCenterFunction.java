/*
 * Routes a single callback value to one of two MsgCenterActivity handlers and returns that
 * handler's result, so one class can back two Kotlin Function1 observers.
 */
package unnamed;

import com.hihonor.gamecenter.bu_messagecenter.MsgCenterActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MsgCenterFunction implements Function1 {
    public final int kind;
    public final MsgCenterActivity activity;

    public MsgCenterFunction(MsgCenterActivity msgCenterActivity, int kind) {
        this.kind = kind;
        this.activity = msgCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MsgCenterActivity.onMessageListResult(this.activity, (List) obj);
            // Any kind but 0 expects a Boolean; a List here would throw ClassCastException.
            default:
                return MsgCenterActivity.onFlagResult(this.activity, (Boolean) obj);
        }
    }
}
