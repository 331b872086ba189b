/*
 * Function1 bound to a LetterUsersActivity that delivers either a loaded letter-users response or
 * a delete result to the activity and returns the handler's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.LetterUsersActivity;
import com.hihonor.gamecenter.base_net.response.PrivateLetterUsersResp;

import kotlin.jvm.functions.Function1;

public final class LetterUsersCallback implements Function1 {
    public final LetterUsersActivity activity;
    public final int kind;

    public LetterUsersCallback(LetterUsersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 casts to PrivateLetterUsersResp and any other kind to Boolean. A mismatched value
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return LetterUsersActivity.onLetterUsersLoaded(activity, (PrivateLetterUsersResp) value);
            default:
                return LetterUsersActivity.onDeleteResult(activity, (Boolean) value);
        }
    }
}
