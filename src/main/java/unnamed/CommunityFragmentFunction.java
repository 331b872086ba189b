/*
 * Lets a community fragment be passed as a Kotlin one-argument function. Kind 0 treats the value
 * as an Integer upload progress; any other kind treats it as a send-post response. The chosen
 * static handler's return value is returned.
 */
package unnamed;

import com.hihonor.bu_community.base.BaseCommunityFragment;
import com.hihonor.gamecenter.base_net.response.SendPostResp;

import kotlin.jvm.functions.Function1;

public final class CommunityFragmentFunction implements Function1 {
    public final int kind;

    public final BaseCommunityFragment fragment;

    public CommunityFragmentFunction(BaseCommunityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return BaseCommunityFragment.updateUploadProgress(fragment, (Integer) object);
            default:
                return BaseCommunityFragment.onSendPostResult(fragment, (SendPostResp) object);
        }
    }
}
