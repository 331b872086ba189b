/*
 * Kotlin two-argument callback that closes over two objects and, by type code, forwards them plus
 * both call arguments to a gift result handler or to one of three image re-upload handlers in the
 * refund fragments. The gift case takes an Integer and a String; the others take a Uri and a byte
 * array.
 */
package unnamed;

import android.net.Uri;

import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_base.gift.GiftHelper;
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel;
import com.hihonor.gamecenter.bu_mine.refund.bean.ImageBean;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment$addOnePictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment$addOnePictureView$1;
import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment;

import kotlin.jvm.functions.Function2;

public final class ImagePickResultHandler implements Function2 {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The obj parameter is stored in second and other in first, so the first object passed must be
     * what the casts below expect in second.
     */
    public ImagePickResultHandler(int i, Object obj, Object other) {
        this.type = i;
        this.second = obj;
        this.first = other;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.type;
        Object first = this.first;
        Object second = this.second;
        // Code 0 needs a GiftInfoBean in second and a GiftViewModel in first; the others need a
        // fragment in second and an ImageBean in first.
        switch (i) {
            case 0:
                return GiftHelper.onGiftResult((GiftInfoBean) second, (GiftViewModel) first, (Integer) p1, (String) p2);
            case 1:
                return FillOtherInfoFragment$addOnePictureView$1.onReUploadImageBytes$lambda$5((FillOtherInfoFragment) second, (ImageBean) first, (Uri) p1, (byte[]) p2);
            case 2:
                return FillUserInfoFragment$addOnePictureView$1.onReUploadBytesLoaded$lambda$4((FillUserInfoFragment) second, (ImageBean) first, (Uri) p1, (byte[]) p2);
            default:
                return SupplementaryMaterialsFragment.reUploadImageCallback$lambda$33((SupplementaryMaterialsFragment) second, (ImageBean) first, (Uri) p1, (byte[]) p2);
        }
    }
}
