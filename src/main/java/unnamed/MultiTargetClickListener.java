/*
 * Lets one click-listener class serve thirteen unrelated screens and views. The constructor stores
 * an untyped target and a type. On each click, the target is cast to the class that type expects,
 * and that class's static handler is called with the clicked view. The target's class must match
 * the type, or the click fails with ClassCastException.
 */
package unnamed;

import android.view.View;

import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean;
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeCouponBean;
import com.hihonor.gamecenter.bu_mine.gamecareer.providers.MyGameCareerTitleItemProvider;
import com.hihonor.gamecenter.bu_mine.wishlist.AddMyWishListActivity;
import com.hihonor.gamecenter.bu_search.SearchAppActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardAutoRenewDetailFragment;
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeCouponView;
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity;
import com.hihonor.gamecenter.bu_welfare.game.GameWelfareListActivity;
import com.hihonor.gamecenter.bu_welfare.giftdetail.GiftDetailActivity;
import com.hihonor.gamecenter.bu_welfare.otherprizes.MyOtherPrizesAdapter;
import com.hihonor.hm.content.tag.ContentTagActivity;
import com.hihonor.membercard.location.interaction.McDialog;
import com.hihonor.share.component.ShareDialog;

// The type field selects which click handler receives the target.
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Kept as Object so that activities, fragments, dialogs, item providers and data beans can all
     * be stored here. It is not checked for null, and a null target passes every cast.
     */
    public final Object target;

    public MultiTargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts the target to a different class and then returns. Cases never fall
        // through, so one listener instance only ever reaches one handler.
        switch (type) {
            case 0:
                MyGameCareerTitleItemProvider.onInfoMarkClick((MyGameCareerTitleItemProvider) target, view);
                return;
            case 1:
                AddMyWishListActivity.hideSoftOnClick((AddMyWishListActivity) target, view);
                return;
            case 2:
                SearchAppActivity.onSearchButtonClick((SearchAppActivity) target, view);
                return;
            case 3:
                WelfareEnjoyCardActivity.onViewClick((WelfareEnjoyCardActivity) target, view);
                return;
            case 4:
                CardAutoRenewDetailFragment.showCancelDialog((CardAutoRenewDetailFragment) target, view);
                return;
            case 5:
                // Here the target is the coupon bean for the clicked item, not the
                // PrivilegeCouponView itself.
                PrivilegeCouponView.onCouponClick((WelfareEnjoyCardPrivilegeCouponBean) target, view);
                return;
            case 6:
                AppWelfareDetailActivity.onWelfareCenterClick((AppWelfareDetailActivity) target, view);
                return;
            case 7:
                GameWelfareListActivity.onWelfareCenterEntryClick((GameWelfareListActivity) target, view);
                return;
            case 8:
                GiftDetailActivity.onReceiveButtonClick((GiftDetailActivity) target, view);
                return;
            case 9:
                // Likewise, the target is the MyOtherPrizeBean for the clicked prize, not the
                // adapter.
                MyOtherPrizesAdapter.onPrizeClick((MyOtherPrizeBean) target, view);
                return;
            case 10:
                ContentTagActivity.onViewClick((ContentTagActivity) target, view);
                return;
            case 11:
                McDialog.onCancelClick((McDialog) target, view);
                return;
            // Reached by type 12 and by every value outside 0 to 11, negatives included.
            default:
                ShareDialog.onCancelButtonClick((ShareDialog) target, view);
                return;
        }
    }
}
