/*
 * A Kotlin Function2 that receives a Uri and its bytes and forwards both, with a captured
 * FillReceiptFragment and ImageBean, to one of three onReUploadBytes helpers. The index picks
 * which picture-view helper is used, so each picture slot can share one class.
 */
package unnamed;

import android.net.Uri;

import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment$addOnePictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment$addThirdPictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillReceiptFragment$addTwoPictureView$1;

import kotlin.jvm.functions.Function2;

public final class ReceiptPictureCallback implements Function2 {
    public final FillReceiptFragment descriptor;
    public final ImageBean kind;
    public final int value;

    public ReceiptPictureCallback(FillReceiptFragment fillReceiptFragment, ImageBean imageBean, int i) {
        this.value = i;
        this.descriptor = fillReceiptFragment;
        this.kind = imageBean;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        int i = this.value;
        ImageBean imageBean = this.kind;
        FillReceiptFragment fillReceiptFragment = this.descriptor;
        // Both arguments are cast before the switch: the first must be a Uri and the second a
        // byte[].
        Uri uri = (Uri) obj;
        byte[] bytes = (byte[]) second;
        // Index 0 uses the one-picture helper, 1 the third-picture helper, and every other value
        // the two-picture helper, so the index order does not follow the picture count.
        switch (i) {
            case 0:
                return FillReceiptFragment$addOnePictureView$1.onReUploadBytes(fillReceiptFragment, imageBean, uri, bytes);
            case 1:
                return FillReceiptFragment$addThirdPictureView$1.onReUploadBytes(fillReceiptFragment, imageBean, uri, bytes);
            default:
                return FillReceiptFragment$addTwoPictureView$1.onReUploadBytes(fillReceiptFragment, imageBean, uri, bytes);
        }
    }
}
