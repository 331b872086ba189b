/*
 * Gives one BaseCommonSendPostActivity three Kotlin callbacks: mode 0 takes a Boolean, mode 1 a
 * List and any other mode a Forum. Each value is forwarded with the activity to a static handler
 * whose result invoke() returns.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;
import com.hihonor.gamecenter.base_net.bean.Forum;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SendPostFunction implements Function1 {
    public final BaseCommonSendPostActivity activity;
    // selects which activity callback invoke() calls
    public final int mode;

    public SendPostFunction(BaseCommonSendPostActivity baseCommonSendPostActivity, int mode) {
        this.mode = mode;
        this.activity = baseCommonSendPostActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Mode 2 and out-of-range values such as 10 both go to the Forum handler. A null value
        // passes every cast and reaches the handler as null.
        switch (mode) {
            case 0:
                return BaseCommonSendPostActivity.onFlagChanged(activity, (Boolean) value);
            case 1:
                return BaseCommonSendPostActivity.onListChanged(activity, (List) value);
            default:
                return BaseCommonSendPostActivity.onForumChanged(activity, (Forum) value);
        }
    }
}
