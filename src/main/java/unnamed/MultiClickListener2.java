/*
 * One click-listener class serves thirty different click handlers. Each instance stores a mode and
 * two captured objects. On a click, onClick casts those objects to the types the chosen case needs
 * and passes them, together with the clicked view, to one static handler. The mode never changes
 * after construction, so an instance always routes to the same handler. Nothing checks the objects
 * before the cast, so callers must supply target and argument in the exact types and slots that
 * their case expects.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;
import com.hihonor.android.support.adapter.DialogSelectAdapter;
import com.hihonor.android.support.bean.GroupItem;
import com.hihonor.bu_community.adapter.CommunityNewsAdapter;
import com.hihonor.bu_community.adapter.SearchPostAdapter;
import com.hihonor.bu_community.adapter.postdetail.PostCommentProvider;
import com.hihonor.bu_community.adapter.postdetail.PostSubCommentProvider;
import com.hihonor.bu_community.bean.detail.PostHeadBean;
import com.hihonor.bu_community.databinding.ItemCommunityReportBinding;
import com.hihonor.bu_community.databinding.ItemTopicNewsHorizontalBinding;
import com.hihonor.bu_community.forum.activity.CommunitySearchActivity;
import com.hihonor.bu_community.forum.activity.PostDetailActivity;
import com.hihonor.bu_community.forum.activity.UserInfoActivity;
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment;
import com.hihonor.bu_community.forum.report.CommunityReportActivity;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment;
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean;
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean;
import com.hihonor.gamecenter.base_net.bean.PostCommentBean;
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean;
import com.hihonor.gamecenter.base_net.bean.ResourcePositionItemBean;
import com.hihonor.gamecenter.base_net.bean.SearchPostResponseBean;
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean;
import com.hihonor.gamecenter.base_net.data.CommentBean;
import com.hihonor.gamecenter.base_net.data.GiftRoleBean;
import com.hihonor.gamecenter.base_net.data.GiftServiceAreaBean;
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean;
import com.hihonor.gamecenter.base_net.response.AppNode;
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp;
import com.hihonor.gamecenter.base_net.response.InactiveInfoResp;
import com.hihonor.gamecenter.base_ui.view.GCRatingBar;
import com.hihonor.gamecenter.base_ui.view.banner.BaseBannerAdapter;
import com.hihonor.gamecenter.bu_base.adapter.MallBannerItemAdapter;
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftRoleAdapter;
import com.hihonor.gamecenter.bu_base.basewelfare.adapter.GiftServiceAreaAdapter;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyCardProvider;
import com.hihonor.gamecenter.bu_base.community.itemprovider.CommunityStrategyHeroProvider;
import com.hihonor.gamecenter.bu_base.videoplayer.HorizontalVideoActivity;
import com.hihonor.gamecenter.bu_base.view.GameWallView;
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView;
import com.hihonor.gamecenter.bu_base.widget.dialog.InstalledActiveInfoFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.AddImageAdapter;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailAboutApplicationProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.DetailPermissionProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyMainCommentProvider;
import com.hihonor.gamecenter.bu_gamedetailpage.provider.ReplyPlayerCommentProvider;
import com.hihonor.uikit.phone.hwtoggle.widget.HwToggleButton;

public final class MultiClickListener2 implements View.OnClickListener {
    /**
     * Second object passed to the handler. It is usually the item's data, holder or binding, but
     * in modes 1, 8, 12, 18, 20 and 22 it is the owning adapter, activity, provider or view
     * instead.
     */
    public final Object argument;
    /**
     * First object cast in each case. It is usually the component that owns the handler, but in
     * modes 1, 3, 7, 8, 9, 12, 18, 20 and 22 it is a data bean or a view instead.
     */
    public final Object target;
    /**
     * Selects the case in onClick. Values 0 to 28 each have their own case, and every other value,
     * including negatives and anything above 28, reaches the ReplyPlayerCommentProvider default.
     */
    public final int mode;

    /**
     * General constructor. The caller picks the mode and must match target and argument to that
     * case's casts; for example, mode 16 needs a GiftRoleAdapter target and a GiftRoleBean
     * argument.
     */
    public MultiClickListener2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes mode 21 and stores the listener as the argument and the wall view as the target. These
     * are the same slots that case 21 reads, so callers do not have to pick the mode or the order
     * themselves.
     */
    public MultiClickListener2(GameWallClickListener gameWallClickListener, GameWallView gameWallView) {
        this.mode = 21;
        this.argument = gameWallClickListener;
        this.target = gameWallView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        // Every handler receives the clicked view unchanged as its last parameter. A wrong-typed
        // target or argument only shows up here, as a ClassCastException at click time rather than
        // at construction.
        switch (mode) {
            case 0:
                Snackbar.a((Snackbar) target, (View.OnClickListener) argument, view);
                return;
            case 1:
                DialogSelectAdapter.onGroupItemClick((GroupItem) target, (DialogSelectAdapter) argument, view);
                return;
            case 2:
                CommunityNewsAdapter.onPlayButtonClickHandler((CommunityNewsAdapter) target, (ItemTopicNewsHorizontalBinding) argument, view);
                return;
            case 3:
                // Modes 3 and 7 both take a CommunityUserInfoBean target, but they route to
                // handlers in different classes and expect different argument beans.
                SearchPostAdapter.openAchievement((CommunityUserInfoBean) target, (SearchPostResponseBean) argument, view);
                return;
            case 4:
                PostCommentProvider.onSubCommentUserClick((PostCommentProvider) target, (PostCommentBean) argument, view);
                return;
            case 5:
                PostSubCommentProvider.onUserInfoClick((PostSubCommentProvider) target, (BaseNode) argument, view);
                return;
            case 6:
                CommunitySearchActivity.onHotWordClick((CommunitySearchActivity) target, (HwToggleButton) argument, view);
                return;
            case 7:
                PostDetailActivity.bindUserInfoClick((CommunityUserInfoBean) target, (PostHeadBean) argument, view);
                return;
            case 8:
                PostDetailActivity.onGameCardClick((PostGameCardBean) target, (PostDetailActivity) argument, view);
                return;
            case 9:
                UserInfoActivity.onBadgeClick((CommunityUserInfoResp) target, (CommunityUserInfoBean) argument, view);
                return;
            case 10:
                CommunityCircleDetailsFragment.onHeadAdvertiseClick((CommunityCircleDetailsFragment) target, (ResourcePositionItemBean) argument, view);
                return;
            case 11:
                CommunityReportActivity.onReasonItemClick((CommunityReportActivity) target, (ItemCommunityReportBinding) argument, view);
                return;
            case 12:
                CommunityStrategyGuideActivity.onGameCardClick((AppDetailInfoBean) target, (CommunityStrategyGuideActivity) argument, view);
                return;
            case 13:
                AppStartupImageTextDialogFragment.onImageClick((AppStartupImageTextDialogFragment) target, (ImageAssInfoBean) argument, view);
                return;
            case 14:
                // Mode 14 pairs a rating bar with one of its star ImageViews. Since the argument
                // is fixed per instance, each star needs its own listener instance.
                GCRatingBar.onStarClick((GCRatingBar) target, (ImageView) argument, view);
                return;
            case 15:
                MallBannerItemAdapter.handleReservationClick((MallBannerItemAdapter) target, (BaseBannerAdapter.ViewHolder) argument, view);
                return;
            case 16:
                GiftRoleAdapter.onItemClick((GiftRoleAdapter) target, (GiftRoleBean) argument, view);
                return;
            case 17:
                GiftServiceAreaAdapter.onItemClick((GiftServiceAreaAdapter) target, (GiftServiceAreaBean) argument, view);
                return;
            case 18:
                // Modes 18 and 19 both call an onMoreClick handler on a strategy provider, but
                // their slots are opposite: mode 18 casts the target to the bean, while mode 19
                // casts the argument to it.
                CommunityStrategyCardProvider.onMoreClick((BaseCommunityAssBean) target, (CommunityStrategyCardProvider) argument, view);
                return;
            case 19:
                CommunityStrategyHeroProvider.onMoreClick((CommunityStrategyHeroProvider) target, (BaseCommunityAssBean) argument, view);
                return;
            case 20:
                HorizontalVideoActivity.onImageViewClick((ImageView) target, (HorizontalVideoActivity) argument, view);
                return;
            case 21:
                GameWallView.forwardClickToListener((View.OnClickListener) argument, (GameWallView) target, view);
                return;
            case 22:
                ItemEventNodeView.toggleEventContent((AppNode) target, (ItemEventNodeView) argument, view);
                return;
            case 23:
                InstalledActiveInfoFragment.onGoButtonClick((InstalledActiveInfoFragment) target, (InactiveInfoResp.ActiveInfoBean) argument, view);
                return;
            case 24:
                AppDetailHorizontalScroll1Adapter.forwardVideoClick((AppDetailHorizontalScroll1Adapter) target, (AppDetailHorizontalScroll1Adapter.AppDetailVideoHolder) argument, view);
                return;
            case 25:
                AddImageAdapter.onAddImageClick((AddImageAdapter) target, (AddImageAdapter.ViewHolder) argument, view);
                return;
            case 26:
                // Modes 26 and 27 both take a BaseViewHolder argument and differ only in which
                // detail provider the target must be.
                DetailAboutApplicationProvider.onAboutMoreClick((DetailAboutApplicationProvider) target, (BaseViewHolder) argument, view);
                return;
            case 27:
                DetailPermissionProvider.onPermissionDetailClick((DetailPermissionProvider) target, (BaseViewHolder) argument, view);
                return;
            case 28:
                // Mode 28 and the default both expect a CommentBean argument; they differ only in
                // the provider type that the target is cast to.
                ReplyMainCommentProvider.onReplyClick((ReplyMainCommentProvider) target, (CommentBean) argument, view);
                return;
            default:
                ReplyPlayerCommentProvider.onReplyClick((ReplyPlayerCommentProvider) target, (CommentBean) argument, view);
                return;
        }
    }
}
