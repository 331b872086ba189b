/*
 * Function0 that calls one of two static helpers with a captured FragmentActivity and returns that
 * call's result.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.bu_community.adapter.postdetail.PostDetailBannerItemProvider$initBanner$3;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPreviewProvider$setAppShotList$1;

import kotlin.jvm.functions.Function0;

public final class FragmentActivitySupplier implements Function0 {
    public final FragmentActivity activity;
    public final int kind;

    public FragmentActivitySupplier(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls setStatusBarForPostDetail from the post-detail banner provider. Any other
        // kind calls resetActivityNavBar from the detail preview provider.
        switch (kind) {
            case 0:
                return PostDetailBannerItemProvider$initBanner$3.setStatusBarForPostDetail(activity);
            default:
                return DetailPreviewProvider$setAppShotList$1.resetActivityNavBar(activity);
        }
    }
}
