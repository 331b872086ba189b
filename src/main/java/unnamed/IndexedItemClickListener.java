/*
 * A single BaseQuickAdapter item-click listener that serves twenty-six screens, views and adapters
 * across the community, classification, floating-layer, game-space, mine and welfare modules. The
 * constructor pairs an owner object with an index. onItemClick casts the owner to the type that
 * index expects and then forwards the adapter, clicked view and position to that type's static
 * click handler. Because the owner is held as Object, the pairing is checked only when a click
 * happens, and a mismatch throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hihonor.bu_community.adapter.CommunityNewsAdapter;
import com.hihonor.bu_community.adapter.CommunityPostAdapter;
import com.hihonor.bu_community.adapter.PinnedListAdapter;
import com.hihonor.bu_community.adapter.SearchPostAdapter;
import com.hihonor.bu_community.adapter.UserMyAchievementParentListAdapter;
import com.hihonor.bu_community.forum.assmore.CommunityAssemblyMoreListActivity;
import com.hihonor.bu_community.forum.fragment.CommunityCircleListFragment;
import com.hihonor.gamecenter.appstartup.AppStartupAppListDialogFragment;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeCardView;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.ReserveNodeScrollItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.xitemprovider.ranking.RankingCardView;
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseAssembliesDownloadActivity;
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper;
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseAssembliesDownloadFragment;
import com.hihonor.gamecenter.bu_base.view.CommonTabCardView;
import com.hihonor.gamecenter.bu_classification.china.ClassificationFragment;
import com.hihonor.gamecenter.bu_classification.china.ThirdClassificationFragment;
import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationFragment;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingActivitiesPage;
import com.hihonor.gamecenter.bu_floatinglayer.page.FloatingCommunityPostsPage;
import com.hihonor.gamecenter.bu_game_space.fragment.GameSpaceFragment;
import com.hihonor.gamecenter.bu_mine.vip.ExpensesRecordActivity;
import com.hihonor.gamecenter.bu_mine.voucher.detail.VoucherGoodsActivity;
import com.hihonor.gamecenter.bu_mine.wishlist.MyWishListActivity;
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardCouponView;
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity;

public final class IndexedItemClickListener implements OnItemClickListener {
    public final int caseIndex;
    /**
     * The owner whose handler receives the click. It is held for the listener's whole lifetime, so
     * the listener keeps that screen or view reachable while it stays registered.
     */
    public final Object objA;

    public IndexedItemClickListener(Object target, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.objA = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int valueInt) {

        // The fields are read directly here. Each case returns at once, so exactly one handler
        // runs per click.
        switch (caseIndex) {
            // Cases 0 to 4 expect the owner to be one of the community adapter classes.
            case 0:
                CommunityNewsAdapter.onItemClickHandler((CommunityNewsAdapter) objA, adapter, view, valueInt);
                return;
            case 1:
                CommunityPostAdapter.handleItemClick((CommunityPostAdapter) objA, adapter, view, valueInt);
                return;
            case 2:
                PinnedListAdapter.handleItemClick((PinnedListAdapter) objA, adapter, view, valueInt);
                return;
            case 3:
                SearchPostAdapter.forwardItemClick((SearchPostAdapter) objA, adapter, view, valueInt);
                return;
            case 4:
                UserMyAchievementParentListAdapter.handleItemClick((UserMyAchievementParentListAdapter) objA, adapter, view, valueInt);
                return;
            // Cases 5 and 6 expect community screens: the assembly more-list activity and the
            // circle list fragment.
            case 5:
                CommunityAssemblyMoreListActivity.onLabelItemClick((CommunityAssemblyMoreListActivity) objA, adapter, view, valueInt);
                return;
            case 6:
                CommunityCircleListFragment.onTopTabItemClick((CommunityCircleListFragment) objA, adapter, view, valueInt);
                return;
            // Case 7 expects the app-startup app-list dialog fragment.
            case 7:
                AppStartupAppListDialogFragment.onItemClicked((AppStartupAppListDialogFragment) objA, adapter, view, valueInt);
                return;
            // Cases 8 to 14 belong to shared base widgets and pages: the reserve-node card and
            // scroll provider, the ranking card, the assemblies download activity and fragment,
            // the list-page helper and the tab card.
            case 8:
                ReserveNodeCardView.handleItemClick((ReserveNodeCardView) objA, adapter, view, valueInt);
                return;
            case 9:
                ReserveNodeScrollItemProvider.onTimeItemClick((ReserveNodeScrollItemProvider) objA, adapter, view, valueInt);
                return;
            case 10:
                RankingCardView.onItemClick((RankingCardView) objA, adapter, view, valueInt);
                return;
            case 11:
                BaseAssembliesDownloadActivity.handleItemClick((BaseAssembliesDownloadActivity) objA, adapter, view, valueInt);
                return;
            case 12:
                ComListPageHelper.handleItemClick((ComListPageHelper) objA, adapter, view, valueInt);
                return;
            case 13:
                BaseAssembliesDownloadFragment.forwardItemClick((BaseAssembliesDownloadFragment) objA, adapter, view, valueInt);
                return;
            case 14:
                CommonTabCardView.dispatchItemClick((CommonTabCardView) objA, adapter, view, valueInt);
                return;
            // Cases 15 to 17 are the classification, third classification and overseas
            // classification fragments.
            case 15:
                ClassificationFragment.handleItemClick((ClassificationFragment) objA, adapter, view, valueInt);
                return;
            case 16:
                ThirdClassificationFragment.onNoExpandItemClick((ThirdClassificationFragment) objA, adapter, view, valueInt);
                return;
            case 17:
                OverseaClassificationFragment.handleItemClick((OverseaClassificationFragment) objA, adapter, view, valueInt);
                return;
            // Cases 18 and 19 are floating-layer pages, and case 20 is the game space fragment.
            case 18:
                FloatingActivitiesPage.onActivityItemClick((FloatingActivitiesPage) objA, adapter, view, valueInt);
                return;
            case 19:
                FloatingCommunityPostsPage.onItemClick((FloatingCommunityPostsPage) objA, adapter, view, valueInt);
                return;
            case 20:
                GameSpaceFragment.onItemClick((GameSpaceFragment) objA, adapter, view, valueInt);
                return;
            // Cases 21 to 23 are the mine module's expenses record, voucher goods and wish list
            // activities, and case 24 is the welfare card-coupon view.
            case 21:
                ExpensesRecordActivity.handleItemClick((ExpensesRecordActivity) objA, adapter, view, valueInt);
                return;
            case 22:
                VoucherGoodsActivity.onGoodsItemClick((VoucherGoodsActivity) objA, adapter, view, valueInt);
                return;
            case 23:
                MyWishListActivity.handleWishItemClick((MyWishListActivity) objA, adapter, view, valueInt);
                return;
            case 24:
                WelfareEnjoyCardCouponView.onApplicableGameItemClick((WelfareEnjoyCardCouponView) objA, adapter, view, valueInt);
                return;
            // Every index not listed above, including negative values and 25 or higher, reaches
            // the VIP gift list activity. For example, index 26 lands here, so the owner must then
            // be a VipGradeExclusiveGiftListActivity.
            default:
                VipGradeExclusiveGiftListActivity.onItemClick((VipGradeExclusiveGiftListActivity) objA, adapter, view, valueInt);
        }

    }
}
