/*
 * Wraps a BaseCommonSendPostActivity in a Kotlin Function0. invoke() returns computeLazyValue for
 * kind 0 and computeDeferredValue for any other kind. Nothing in this class caches the result, so
 * every invoke calls the handler again.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.BaseCommonSendPostActivity;

import kotlin.jvm.functions.Function0;

public final class SendPostInvoker implements Function0 {
    public final int kind;
    public final BaseCommonSendPostActivity target;

    public SendPostInvoker(BaseCommonSendPostActivity baseCommonSendPostActivity, int kind) {
        this.kind = kind;
        this.target = baseCommonSendPostActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseCommonSendPostActivity.computeLazyValue(this.target);
            default:
                return BaseCommonSendPostActivity.computeDeferredValue(this.target);
        }
    }
}
