/*
 * Adapts one of twenty-two static handlers to a single-argument function. The constructor fixes a
 * selector and two captured values, and each invoke call passes those two values plus its own
 * argument to the handler the selector picks. One instance can be invoked many times, for example
 * as a callback or observer, and every call reads the same immutable target and extra. Nothing is
 * cast at construction, so a selector paired with values of the wrong types only fails with a
 * ClassCastException when invoke runs.
 */
package unnamed

import androidx.lifecycle.Observer
import com.hihonor.bu_community.forum.activity.PostDetailActivity
import com.hihonor.bu_community.forum.fragment.CommunityCircleDetailsFragment
import com.hihonor.bu_community.forum.fragment.FollowingSectionsFragment
import com.hihonor.bu_community.forum.viewmodel.circle.CommunityCircleForumDataViewModel
import com.hihonor.cloudclient.utils.livebus.core.SingleLiveEvent
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.GetVipCouponResultBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.WelfareTakeGiftResp
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.bu_base.bean.EventRequestSearchActivationDynamicAssListDataBean
import com.hihonor.gamecenter.bu_base.gift.GiftHelper
import com.hihonor.gamecenter.bu_base.gift.GiftViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseAssemblyViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.reserve.ReserveHelper
import com.hihonor.gamecenter.bu_gamedetailpage.AppDetailPageFragment
import com.hihonor.gamecenter.bu_gamedetailpage.DetailsViewModel
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity
import com.hihonor.gamecenter.bu_games_display.splash.CommonDialogFragmentActivity
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment
import com.hihonor.gamecenter.bu_h5.manager.AppOperateImp
import com.hihonor.gamecenter.bu_h5.manager.`AppOperateImp$queryAppList$function$1`
import com.hihonor.gamecenter.bu_mine.vip.VipPrivilegeViewModel
import com.hihonor.gamecenter.bu_search.SearchAppViewModel
import com.hihonor.gamecenter.bu_search.fragment.SearchRecommendDynamicFragment
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailActivity
import com.hihonor.gamecenter.bu_welfare.detail.AppWelfareDetailAdapter
import com.hihonor.gamecenter.bu_welfare.vipgift.VipGradeExclusiveGiftListActivity
import com.hihonor.gamecenter.module.newmain.XMainViewModel
import kotlin.jvm.internal.Ref
import android.view.View

/** One-arg function bound to two constructor args (functor(target, extra)). */
class ArgBoundFunction(
    val selector: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * The generic casts (lists, observers, functions, live events) cannot be checked at runtime,
     * so only their raw container type is verified here. Element and type-argument types reach the
     * handler unverified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (selector) {
        // The activity and the vote are fixed at construction; only the list of comments changes
        // from call to call.
        0 -> PostDetailActivity.handleVoteSelection(
            target as PostDetailActivity,
            extra as VoteBean,
            arg as ArrayList<PostCommentBean>,
        )
        // Selectors 1, 2, 5, 8, 10, 12, 17 and 19 all take a Boolean as the per-call argument. A
        // null arg fails the non-null cast before the handler runs.
        1 -> CommunityCircleDetailsFragment.onFollowPermissionGranted(
            target as CommunityCircleDetailsFragment,
            extra as Forum,
            arg as Boolean,
        )
        2 -> FollowingSectionsFragment.toggleForumFollowConfirmed(
            target as FollowingSectionsFragment,
            extra as Forum,
            arg as Boolean,
        )
        // Selectors 3, 6, 7, 11, 15 and the else branch take a RequestErrorException as arg, so
        // those instances can serve as request error callbacks.
        3 -> CommunityCircleForumDataViewModel.onGetCircleForumDataError(
            target as CommunityCircleForumDataViewModel,
            extra as BaseDataViewModel.GetListDataType,
            arg as RequestErrorException,
        )
        // arg is passed through uncast, so null or any type reaches notifyIfPending unchanged;
        // selector 20 does the same for the other SingleLiveEvent class.
        4 -> SingleLiveEvent.notifyIfPending(target as SingleLiveEvent<Any?>, extra as Observer<Any?>, arg)
        5 -> GiftHelper.handleGiftResult(target as GiftViewModel, extra as GiftInfoBean, arg as Boolean)
        6 -> BaseAssemblyViewModel.handlePageListError(
            target as BaseAssemblyViewModel,
            extra as BaseDataViewModel.GetListDataType,
            arg as RequestErrorException,
        )
        // Here target is itself a function and extra is the list handed to it; only the exception
        // comes from the call.
        7 -> BaseBuViewModel.invokeSuccessOnError(
            target as Function1<ArrayList<*>, Unit>,
            extra as ArrayList<*>,
            arg as RequestErrorException,
        )
        // The bean comes first and the callback second, the reverse of the object-then-helper
        // order used by most cases.
        8 -> ReserveHelper.requestCalendarPermissionForBean(
            target as AppInfoBean,
            extra as Function1<AppInfoBean, Unit>,
            arg as Boolean,
        )
        // Unlike selector 10, the gift info is the per-call arg and the take-gift response is the
        // captured value.
        9 -> AppDetailPageFragment.onTakeGiftResult(
            target as AppDetailPageFragment,
            extra as WelfareTakeGiftResp,
            arg as GiftInfoBean,
        )
        10 -> AppDetailPageFragment.onGiftCheckResult(
            target as AppDetailPageFragment,
            extra as GiftInfoBean,
            arg as Boolean,
        )
        // The argument order follows the handler's signature: the captured gift info goes first
        // and the view model second. Selector 15 and the else branch use the same
        // bean-then-view-model order.
        11 -> DetailsViewModel.onUserRoleListError(
            target as GiftInfoBean,
            extra as DetailsViewModel,
            arg as RequestErrorException,
        )
        // The View is captured at construction rather than received per call, unlike selector 13,
        // where the View is the per-call arg.
        12 -> NewAppDetailActivity.onViewCheckResult(target as NewAppDetailActivity, extra as View, arg as Boolean)
        // Ref.BooleanRef is a mutable box shared with whoever created it, so the handler and the
        // creator read and write the same flag value.
        13 -> CommonDialogFragmentActivity.onDialogViewClick(
            target as CommonDialogFragmentActivity,
            extra as Ref.BooleanRef,
            arg as View,
        )
        14 -> `AppOperateImp$queryAppList$function$1`.invokeSuccessLambda(
            target as AppOperateImp,
            extra as JsWebViewFragment,
            arg as ArrayList<AppOperateImp.WapH5GameInfo>,
        )
        15 -> VipPrivilegeViewModel.onReceiveCouponError(
            target as GetVipCouponResultBean,
            extra as VipPrivilegeViewModel,
            arg as RequestErrorException,
        )
        // The event bean is the per-call arg, while the fragment and view model stay fixed for the
        // instance's lifetime.
        16 -> SearchRecommendDynamicFragment.handleSearchActivationEvent(
            target as SearchRecommendDynamicFragment,
            extra as SearchAppViewModel,
            arg as EventRequestSearchActivationDynamicAssListDataBean,
        )
        17 -> AppWelfareDetailActivity.onRedeemStatusChanged(
            target as AppWelfareDetailActivity,
            extra as GiftInfoBean,
            arg as Boolean,
        )
        // This is the only case whose per-call arg is an Int; a null arg fails the cast.
        18 -> AppWelfareDetailAdapter.handleItemClick(target as AppWelfareDetailAdapter, extra as GiftInfoBean, arg as Int)
        19 -> VipGradeExclusiveGiftListActivity.onGiftRedeemChecked(
            target as VipGradeExclusiveGiftListActivity,
            extra as GiftInfoBean,
            arg as Boolean,
        )
        // Fully qualified because two SingleLiveEvent classes are in use; this is the com_utils
        // one, not the imported livebus one. Any selector not matched here, negative or above 20,
        // falls through to the XMainViewModel error handler.
        20 -> com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent.notifyPendingObserver(
            target as com.hihonor.gamecenter.com_utils.utils.SingleLiveEvent<Any?>,
            extra as Observer<Any?>,
            arg,
        )
        else -> XMainViewModel.onGameCircleIconRequestError(
            target as ReportPageParamBean,
            extra as XMainViewModel,
            arg as RequestErrorException,
        )
    }
}
