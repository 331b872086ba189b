/*
 * Routes a value to one of six static handlers on the detail page fragment, chosen by the type
 * fixed at construction. The fragment and type are set once and never change, so each instance
 * always calls the same handler. The caller must pass a value of the class that handler casts to,
 * or invoke throws ClassCastException.
 */
package unnamed;

import com.hihonor.gamecenter.base_net.data.GiftDetailBean;
import com.hihonor.gamecenter.base_net.response.AppNode;
import com.hihonor.gamecenter.base_net.response.DirectGiftBaseResponse;
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp;
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp;
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment;

import kotlin.jvm.functions.Function1;

/**
 * Passes a response to the detail page handler that {@code type} selects.
 */
public final class AppDetailResponseHandler implements Function1 {
    /**
     * Values 0 to 4 pick a response handler, and every other value, including negatives, selects
     * the String handler.
     */
    public final int type;
    public final AppDetailPageFragment fragment;

    public AppDetailResponseHandler(AppDetailPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.type;
        AppDetailPageFragment fragment = this.fragment;
        switch (type) {
            case 0:
                return AppDetailPageFragment.handlePageAssemblyList(fragment, (PageAssemblyListResp) value);
            case 1:
                return AppDetailPageFragment.handleAppNode(fragment, (AppNode) value);
            case 2:
                return AppDetailPageFragment.handleGiftDetail(fragment, (GiftDetailBean) value);
            case 3:
                return AppDetailPageFragment.handleWelfareTakeGift(fragment, (WelfareTakeGiftResp) value);
            case 4:
                return AppDetailPageFragment.handleDirectGift(fragment, (DirectGiftBaseResponse) value);
            default:
                // A null value passes the String cast and reaches the handler unchanged.
                return AppDetailPageFragment.handleStringResult(fragment, (String) value);
        }
    }
}
