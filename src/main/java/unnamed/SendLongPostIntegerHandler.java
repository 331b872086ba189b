/*
 * Forwards an Integer count to SendLongPostActivity: selector 0 reports a content count, and any
 * other value reports a title count.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.SendLongPostActivity;

import kotlin.jvm.functions.Function1;

public final class SendLongPostIntegerHandler implements Function1 {
    public final int selector;
    public final SendLongPostActivity activity;

    public SendLongPostIntegerHandler(SendLongPostActivity sendLongPostActivity, int selector) {
        this.selector = selector;
        this.activity = sendLongPostActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The cast comes before the switch, so a non-Integer value fails in both branches.
        Integer num = (Integer) value;
        switch (selector) {
            case 0:
                // The fields are read directly here, and the result of the handler is returned as
                // is.
                return SendLongPostActivity.onContentNumChanged(activity, num);
            default:
                return SendLongPostActivity.onTitleNumChanged(activity, num);
        }
    }
}
