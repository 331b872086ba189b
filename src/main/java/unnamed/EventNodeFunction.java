/*
 * Adapts EventNodeActivity's static callbacks to a Kotlin Function1 so an observed value can be
 * forwarded to the activity. kind picks the callback and the type the argument is cast to.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.response.AppNode;
import com.hihonor.gamecenter.bu_gamedetailpage.EventNodeActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class EventNodeFunction implements Function1 {
    /**
     * 0 expects an ArrayList, 1 a Boolean, and any other value an AppNode.
     */
    public final int kind;
    public final EventNodeActivity activity;

    public EventNodeFunction(EventNodeActivity eventNodeActivity, int kind) {
        this.kind = kind;
        this.activity = eventNodeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return EventNodeActivity.onNodeListReceived(this.activity, (ArrayList) obj);
            case 1:
                return EventNodeActivity.onFlagReceived(this.activity, (Boolean) obj);
            default:
                return EventNodeActivity.onAppNodeReceived(this.activity, (AppNode) obj);
        }
    }
}
