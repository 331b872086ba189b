/*
 * Routes one Kotlin single-argument callback to any of 30 static handlers spread across community,
 * message center, classification, mall, game detail and startup screens. Each call site needs only
 * a target object and a selector. invoke casts the stored target and the incoming value to the
 * types the chosen handler expects, and returns whatever that handler returns. Both fields are
 * final, so the route is fixed for the life of the instance.
 */
package unnamed;

import android.widget.LinearLayout;

import com.hihonor.bu_community.forum.fragment.CommunityForYouFragment;
import com.hihonor.bu_community.forum.fragment.CommunityForumHomePageFragment;
import com.hihonor.bu_community.forum.fragment.CommunityNewsFragment;
import com.hihonor.bu_community.forum.fragment.CommunityRecommendFragment;
import com.hihonor.bu_community.forum.fragment.HotPostFragment;
import com.hihonor.bu_community.forum.fragment.UserCommentFragment;
import com.hihonor.bu_community.forum.report.CommunityReportDataViewModel;
import com.hihonor.bu_community.forum.strategy.CommunityStrategyGuideActivity;
import com.hihonor.gamecenter.appstartup.AppStartupImageTextDialogFragment;
import com.hihonor.gamecenter.base_net.base.CommonDataResponse;
import com.hihonor.gamecenter.base_net.data.DapWindowBean;
import com.hihonor.gamecenter.base_net.data.UploadImageBean;
import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.ClassificationSecondResp;
import com.hihonor.gamecenter.base_net.response.GameCommentListResp;
import com.hihonor.gamecenter.base_net.response.HomePostResp;
import com.hihonor.gamecenter.base_net.response.PostListResp;
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp;
import com.hihonor.gamecenter.base_net.response.UserNotificationsResp;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.NewRecommendFirstImageChildItemProvider;
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.child.WelfareHScrollChildItemProvider;
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper;
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel;
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment;
import com.hihonor.gamecenter.bu_base.widget.SellingPointNewTypeLayout;
import com.hihonor.gamecenter.bu_classification.china.ClassificationFragment;
import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationFragment;
import com.hihonor.gamecenter.bu_classification.oversea.OverseaClassificationThirdActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.comment.CommentPageFragment;
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.OneKeyFeedbackActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.EventNodeViewModel;
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.SecondTagListViewModel;
import com.hihonor.gamecenter.bu_games_display.classification.viewmodel.OverseaClassificationThirdViewModel;
import com.hihonor.gamecenter.bu_mall.viewmodel.CommodityDetailsViewModel;
import com.hihonor.gamecenter.bu_mall.viewmodel.FlashSaleShopViewModel;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterGameDynamicsViewModel;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityActivity;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterInteractionCommunityFragment;
import com.hihonor.gamecenter.bu_messagecenter.MsgCenterMsgFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

// Forwards a result to the handler selected by index.
public final class ResultDispatcher implements Function1 {
    /**
     * 0 through 28 each have a case. Any other value, such as 29 or -1, goes to the message center
     * handler after the switch. The caller must pair each selector with a target of the matching
     * type.
     */
    public final int index;
    /**
     * Typed as Object because its class depends on the selector. In most cases it is the screen or
     * view model that owns the handler, but cases 9, 10 and 11 pass a Job, a
     * SellingPointNewTypeLayout and a LinearLayout instead.
     */
    public final Object target;

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        Object target = this.target;
        // Java jumps straight to the matching label, so the descending order of the cases has no
        // effect on which one runs.
        switch (index) {
            case 28: {
                return MsgCenterInteractionCommunityFragment.handleListData((MsgCenterInteractionCommunityFragment)target, (UserNotificationsResp)value);
            }
            // Cases 27, 12 and 10 take a boxed Boolean value; a value of any other class, such as
            // a String, throws at the cast.
            case 27: {
                return MsgCenterInteractionCommunityActivity.onHideCommunityChanged((MsgCenterInteractionCommunityActivity)target, (Boolean)value);
            }
            // Cases 26, 24, 23, 22, 21 and 6 all cast the value to RequestErrorException, so these
            // routes can only be fed an error object, never a success response.
            case 26: {
                return MsgCenterGameDynamicsViewModel.clearMsgListOnError((MsgCenterGameDynamicsViewModel)target, (RequestErrorException)value);
            }
            // 25 and the fallback after the switch both expect a CommonDataResponse, but each
            // needs its own target class: a game dynamics fragment here and a message fragment
            // there.
            case 25: {
                return MsgCenterGameDynamicsFragment.onMsgListResponse((MsgCenterGameDynamicsFragment)target, (CommonDataResponse)value);
            }
            case 24: {
                return FlashSaleShopViewModel.onWaitPaymentOrderError((FlashSaleShopViewModel)target, (RequestErrorException)value);
            }
            case 23: {
                return CommodityDetailsViewModel.onStartFlashSaleError((CommodityDetailsViewModel)target, (RequestErrorException)value);
            }
            case 22: {
                return OverseaClassificationThirdViewModel.shouldSkipOnError((OverseaClassificationThirdViewModel)target, (RequestErrorException)value);
            }
            case 21: {
                return EventNodeViewModel.onNodesRequestError((EventNodeViewModel)target, (RequestErrorException)value);
            }
            case 20: {
                return SecondTagListActivity.applySecondLabelData((SecondTagListActivity)target, (SecondTagListViewModel.SecondLabelGameData)value);
            }
            case 19: {
                return OneKeyFeedbackActivity.handleUploadImageResult((OneKeyFeedbackActivity)target, (UploadImageBean)value);
            }
            case 18: {
                return CommentPageFragment.onCommentListResult((CommentPageFragment)target, (GameCommentListResp)value);
            }
            case 17: {
                return OverseaClassificationThirdActivity.handleClassificationListChanged((OverseaClassificationThirdActivity)target, (List)value);
            }
            // 16 and 15 share the value type ClassificationSecondResp, so the selector alone
            // decides whether the overseas or the domestic classification fragment receives it.
            case 16: {
                return OverseaClassificationFragment.handleClassificationLeft((OverseaClassificationFragment)target, (ClassificationSecondResp)value);
            }
            case 15: {
                return ClassificationFragment.onSecondDataLoaded((ClassificationFragment)target, (ClassificationSecondResp)value);
            }
            // 14 and 11 take a boxed Integer value.
            case 14: {
                return XImageDetailFragment.onImageClickBridge((XImageDetailFragment)target, (Integer)value);
            }
            // 13 demands an ArrayList specifically, and any other List implementation fails the
            // cast. Cases 0, 1, 5 and 17, by contrast, accept any List.
            case 13: {
                return BaseBuViewModel.postRecommendList((BaseBuViewModel)target, (ArrayList)value);
            }
            case 12: {
                return ComListPageHelper.onLoadMoreResult((ComListPageHelper)target, (Boolean)value);
            }
            // In 11 and 10 the target is a view rather than an instance of the item provider
            // class. The provider's method is static, so no provider object is needed.
            case 11: {
                return WelfareHScrollChildItemProvider.onLayoutValueChanged((LinearLayout)target, (Integer)value);
            }
            case 10: {
                return NewRecommendFirstImageChildItemProvider.setLabelVisibility((SellingPointNewTypeLayout)target, (Boolean)value);
            }
            // 9 is the only route whose target is a coroutine Job, and its value may be any
            // Throwable rather than only a request error.
            case 9: {
                return BootController.removeCompletedAccountInfoJob((Job)target, (Throwable)value);
            }
            case 8: {
                return AppStartupImageTextDialogFragment.onDialogInfoChanged((AppStartupImageTextDialogFragment)target, (DapWindowBean)value);
            }
            case 7: {
                return CommunityStrategyGuideActivity.onStrategyDetailLoaded((CommunityStrategyGuideActivity)target, (StrategyGuideDetailResp)value);
            }
            case 6: {
                return CommunityReportDataViewModel.onSubmitError((CommunityReportDataViewModel)target, (RequestErrorException)value);
            }
            case 5: {
                return UserCommentFragment.onUserCommentListChanged((UserCommentFragment)target, (List)value);
            }
            case 4: {
                return HotPostFragment.onPostListResp((HotPostFragment)target, (PostListResp)value);
            }
            // 4 and 3 both take a PostListResp, so the selector alone decides whether the hot post
            // fragment or the recommend fragment handles it.
            case 3: {
                return CommunityRecommendFragment.handleRecommendListResult((CommunityRecommendFragment)target, (PostListResp)value);
            }
            case 2: {
                return CommunityNewsFragment.onHomePostResp((CommunityNewsFragment)target, (HomePostResp)value);
            }
            case 1: {
                return CommunityForumHomePageFragment.initLiveDataObserveLambda((CommunityForumHomePageFragment)target, (List)value);
            }
            case 0: {
                return CommunityForYouFragment.onForYouListChanged((CommunityForYouFragment)target, (List)value);
            }
        }
        return MsgCenterMsgFragment.onMsgDataResponse((MsgCenterMsgFragment)target, (CommonDataResponse)value);
    }

    /**
     * The constructor takes the target first and the selector second, and it does not check that
     * they match. A wrong pairing only surfaces when invoke runs.
     */
    public ResultDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
