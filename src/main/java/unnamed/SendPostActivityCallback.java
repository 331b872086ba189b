/*
 * Function1 callback for SendPostActivity. Depending on kind, it casts the incoming value, hands
 * it to the matching change or response handler, and returns that handler's result.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.SendPostActivity;
import com.hihonor.gamecenter.base_net.response.SendPostResp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SendPostActivityCallback implements Function1 {
    public final int kind;
    public final SendPostActivity activity;

    public SendPostActivityCallback(SendPostActivity sendPostActivity, int kind) {
        this.kind = kind;
        this.activity = sendPostActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 expect a String, for the category and forum names; kind 2 expects a List
        // of images; any other kind expects a SendPostResp.
        switch (this.kind) {
            case 0:
                return SendPostActivity.onCategoryNameChanged(this.activity, (String) obj);
            case 1:
                return SendPostActivity.onForumNameChanged(this.activity, (String) obj);
            case 2:
                return SendPostActivity.onImageListChanged(this.activity, (List) obj);
            default:
                return SendPostActivity.onSendTopicResponse(this.activity, (SendPostResp) obj);
        }
    }
}
