/*
 * A single Function0 that runs one of ten captured calls, chosen by kind, and returns that call's
 * result. The constructor stores a receiver and an argument as Object. invoke casts both to the
 * types the chosen branch needs, so kind and the two objects must agree or the cast throws
 * ClassCastException. Which slot holds the component and which holds the data differs from branch
 * to branch.
 */
package unnamed;

import android.view.View;

import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.bu_community.forum.fragment.FollowingSectionsFragment;
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData;
import com.hihonor.gamecenter.base_net.bean.Forum;
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean;
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean;
import com.hihonor.gamecenter.base_net.response.ProductComboBean;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment;
import com.hihonor.gamecenter.bu_base.widget.VerticalTextSwitcherView;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_mall.activity.CommodityDetailsActivity;
import com.hihonor.gamecenter.bu_welfare.card.WelfareEnjoyCardActivity;
import com.hihonor.marketcore.db.DownloadDbManager;
import com.hihonor.marketcore.download.db.DownloadStatisticsDbManager;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Общий Function0 для нескольких лямбд: тело выбирается по kind, последний вариант — по умолчанию.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DispatchFunction0 implements Function0 {

    // Values 0 to 8 each select their own branch; any other value, negative included, runs the
    // DownloadStatisticsDbManager branch.
    public final int kind;
    // The slot order is not fixed. For kinds 3 and 7 this slot holds the bean and the argument
    // slot holds the fragment or activity. For kind 4 it holds the List that is checked against a
    // View.
    public final Object receiver;
    public final Object argument;

    public DispatchFunction0(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return CommunityCircleDetailsFragment.toggleForumFollow((CommunityCircleDetailsFragment) receiver, (Forum) argument);
            case 1:
                return FollowingSectionsFragment.toggleForumFollow((FollowingSectionsFragment) receiver, (Forum) argument);
            case 2:
                // Kind 2 takes a String and a raw HashMap; because the cast is unchecked, the
                // map's key and value types are not verified here.
                return PreLoadCommunityData.loadWithParams((String) receiver, (HashMap) argument);
            case 3:
                return PaymentFragment.runStartPayment((StartFlashSaleBean) receiver, (PaymentFragment) argument);
            case 4:
                return VerticalTextSwitcherView.containsView((List) receiver, (View) argument);
            case 5:
                return NewAppDetailActivity.onViewClick((NewAppDetailActivity) receiver, (View) argument);
            case 6:
                return CommodityDetailsActivity.onCouponItemClicked((CommodityDetailsActivity) receiver, (VipUserCouponBean) argument);
            case 7:
                return WelfareEnjoyCardActivity.onProductComboSelected((ProductComboBean) receiver, (WelfareEnjoyCardActivity) argument);
            case 8:
                return DownloadDbManager.queryByKey((DownloadDbManager) receiver, (String) argument);
            default:
                return DownloadStatisticsDbManager.runFind((DownloadStatisticsDbManager) receiver, (String) argument);
        }
    }
}
