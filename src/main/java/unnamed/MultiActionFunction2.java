/*
 * Adapts five two-argument callbacks to a Kotlin Function2: a banner reservation click, three
 * refund-form image pickers and a gift list item click. The target is stored as an Object and cast
 * in the branch chosen by actionId. Both the object given at construction and the arguments the
 * caller passes must match that branch.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.gamecenter.base_net.data.GiftInfoBean;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.MallBannerItemProvider;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillOtherInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.FillUserInfoFragment;
import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment;
import com.hihonor.gamecenter.bu_welfare.receive.MyReceiveGiftFragment;

import kotlin.jvm.functions.Function2;

public final class MultiActionFunction2 implements Function2 {
    public final int actionId;
    public final Object target;

    public MultiActionFunction2(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionId) {
            case 0:
                // Here the target is a view holder rather than a fragment; the first argument is
                // an Integer and the second the clicked View.
                return MallBannerItemProvider.onReservationPointClick((BaseViewHolder) this.target, (Integer) obj, (View) obj2);
            case 1:
                // Ids 1 to 3 share one shape, a picked image Uri with its bytes, and each sends it
                // to a different refund-form fragment.
                return FillOtherInfoFragment.onPickedImageBytes((FillOtherInfoFragment) this.target, (Uri) obj, (byte[]) obj2);
            case 2:
                return FillUserInfoFragment.handleImageBytes((FillUserInfoFragment) this.target, (Uri) obj, (byte[]) obj2);
            case 3:
                return SupplementaryMaterialsFragment.chooseResultCallback((SupplementaryMaterialsFragment) this.target, (Uri) obj, (byte[]) obj2);
            default:
                // Any id above 3 or below 0 lands here. The argument order differs from the banner
                // case: the gift comes first, then an Integer.
                return MyReceiveGiftFragment.onAdapterItemClick((MyReceiveGiftFragment) this.target, (GiftInfoBean) obj, (Integer) obj2);
        }
    }
}
