/*
 * Routes an upload callback value to BasePictureUploadActivity, chosen by the kind set at
 * construction: either a per-item PicFileBean result or a final Boolean.
 */
package unnamed;

import com.hihonor.bu_community.forum.activity.BasePictureUploadActivity;
import com.hihonor.gamecenter.base_net.bean.PicFileBean;

import kotlin.jvm.functions.Function1;

public final class PictureUploadCallback implements Function1 {

    // selects which upload handler receives the value
    public final int kind;
    public final BasePictureUploadActivity activity;

    public PictureUploadCallback(BasePictureUploadActivity basePictureUploadActivity, int kind) {
        this.kind = kind;
        this.activity = basePictureUploadActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 handles one item. Every other kind treats the value as a Boolean for
        // onUploadDone, so passing a PicFileBean there throws ClassCastException.
        switch (kind) {
            case 0:
                return BasePictureUploadActivity.onUploadItemResult(activity, (PicFileBean) value);
            default:
                return BasePictureUploadActivity.onUploadDone(activity, (Boolean) value);
        }
    }
}
