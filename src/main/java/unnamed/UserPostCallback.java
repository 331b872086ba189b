/*
 * Function1 bound to a UserPostFragment that delivers a post list, a delete result or a post
 * change to the fragment, depending on kind, and returns the handler's result.
 */
package unnamed;

import com.hihonor.bu_community.bean.detail.PostChangeBean;
import com.hihonor.bu_community.forum.fragment.UserPostFragment;
import com.hihonor.gamecenter.base_net.response.UserPostListResp;

import kotlin.jvm.functions.Function1;

public final class UserPostCallback implements Function1 {
    public final UserPostFragment fragment;
    public final int kind;

    public UserPostCallback(UserPostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts to its own type, so a value of the wrong type for the kind throws
        // ClassCastException. Kinds other than 0 and 1 take the post-change path.
        switch (kind) {
            case 0:
                return UserPostFragment.onUserPostListChanged(fragment, (UserPostListResp) value);
            case 1:
                return UserPostFragment.onDeleteResult(fragment, (Boolean) value);
            default:
                return UserPostFragment.onPostChanged(fragment, (PostChangeBean) value);
        }
    }
}
