/*
 * Carries the guardian info fragment, an image bean and a selector. When invoked with a picked
 * image's Uri and bytes, it passes all four to the re-upload callback of one of three picture
 * views. The callback's return value becomes the result of invoke.
 */
package unnamed;

import android.net.Uri;

import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment$addOnePictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment$addThirdPictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillGuardianInfoFragment$addTwoPictureView$1;

import kotlin.jvm.functions.Function2;

// Forwards a picked image to the picture slot selected by index.
public final class GuardianPictureHandler implements Function2 {
    public final int index;
    public final FillGuardianInfoFragment fragment;
    public final ImageBean imageBean;

    @Override
    public final Object invoke(Object uriValue, Object bytesValue) {
        int index = this.index;
        ImageBean imageBean = this.imageBean;
        FillGuardianInfoFragment fillGuardianInfoFragment = this.fragment;
        // Both casts throw ClassCastException if the caller passes anything but a Uri and a byte
        // array; a null argument passes the cast unchanged.
        Uri uri = (Uri)uriValue;
        byte[] bytes = (byte[])bytesValue;
        // 1 selects the third picture view and 0 the first. Any other value, such as 2, selects
        // the second.
        switch (index) {
            case 1: {
                return FillGuardianInfoFragment$addThirdPictureView$1.reUploadImageCallback(fillGuardianInfoFragment, imageBean, uri, bytes);
            }
            case 0: {
                return FillGuardianInfoFragment$addOnePictureView$1.reUploadImageCallback(fillGuardianInfoFragment, imageBean, uri, bytes);
            }
        }
        return FillGuardianInfoFragment$addTwoPictureView$1.reUploadImageCallback(fillGuardianInfoFragment, imageBean, uri, bytes);
    }

    public GuardianPictureHandler(FillGuardianInfoFragment fragment, ImageBean imageBean, int index) {
        this.index = index;
        this.fragment = fragment;
        this.imageBean = imageBean;
    }
}
