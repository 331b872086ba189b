/*
 * Wraps three suspending welfare requests for the welfare card's exclusive offer: reporting a
 * dialog record by popId, fetching conditional dialog info for a popScene, and fetching whether
 * the card has been shown. Each method first picks an IWelfare instance through a when keyed on
 * IWelfare::class.java, which always lands on WelfareReqImpl.singleton. It then makes one call on
 * that instance and returns the result through !!. The methods share no state in this class beyond
 * that singleton and need no particular call order, but each must be called from a coroutine. The
 * class extends WelfareEnjoyCardActivatedRepository and adds only these three methods.
 */
package com.hihonor.gamecenter.bu_welfare.card.repository

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.i_activities.ActivitiesReqImpl
import com.hihonor.gamecenter.base_net.i_activities.IActivities
import com.hihonor.gamecenter.base_net.i_ai.AiSearchReqImpl
import com.hihonor.gamecenter.base_net.i_ai.IAiSearch
import com.hihonor.gamecenter.base_net.i_ams.AmsReqImpl
import com.hihonor.gamecenter.base_net.i_ams.IAms
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.i_categorize.CategorizeReqImpl
import com.hihonor.gamecenter.base_net.i_categorize.ICategorize
import com.hihonor.gamecenter.base_net.i_categorize.ICategorizeV2
import com.hihonor.gamecenter.base_net.i_comment.CommentReqImpl
import com.hihonor.gamecenter.base_net.i_comment.IComment
import com.hihonor.gamecenter.base_net.i_community.CommunityReqImpl
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.i_config.ConfigReqImpl
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_floatinglayer.FloatingLayerReqImpl
import com.hihonor.gamecenter.base_net.i_floatinglayer.IFloatingLayer
import com.hihonor.gamecenter.base_net.i_gameplay.GamePlayReqImpl
import com.hihonor.gamecenter.base_net.i_gameplay.IGamePlay
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.i_imitate.ImitateReqImpl
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.IRecommend
import com.hihonor.gamecenter.base_net.i_interface.i_recommend.RecommendReqImpl
import com.hihonor.gamecenter.base_net.i_livelink.ILiveLink
import com.hihonor.gamecenter.base_net.i_livelink.LiveLinkReqImpl
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.i_mall.MallReqImpl
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.base_net.i_message.MessageReqImpl
import com.hihonor.gamecenter.base_net.i_push.IPush
import com.hihonor.gamecenter.base_net.i_push.PushReqImpl
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.i_refund.IRefund
import com.hihonor.gamecenter.base_net.i_refund.RefundReqImpl
import com.hihonor.gamecenter.base_net.i_replacepkg.IReplacePkg
import com.hihonor.gamecenter.base_net.i_replacepkg.ReplacePkgReqImpl
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.i_search.ISearch
import com.hihonor.gamecenter.base_net.i_search.SearchReqImpl
import com.hihonor.gamecenter.base_net.i_upload.IUpload
import com.hihonor.gamecenter.base_net.i_upload.UploadImpl
import com.hihonor.gamecenter.base_net.i_user.IUser
import com.hihonor.gamecenter.base_net.i_user.UserReqImpl
import com.hihonor.gamecenter.base_net.i_vip.IVip
import com.hihonor.gamecenter.base_net.i_vip.VipReqImpl
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.i_wish.IWish
import com.hihonor.gamecenter.base_net.i_wish.WishReqImpl
import com.hihonor.gamecenter.base_net.response.DiscountDialogResp

/**
 *  福利大卡 独家优惠
 */
class WelfareEnjoyCardRepository : WelfareEnjoyCardActivatedRepository() {

    /**
     * 弹窗记录上报
     */
    suspend fun discountWindowRecord(popId: String): BaseResponseInfo {
        // The request object is chosen by comparing the fixed IWelfare class against each branch's
        // class in order, and the first equal one wins. Because the subject never varies, the
        // choice is the same on every call.
        val welfare: IWelfare = when (IWelfare::class.java) {
            // IReserve::class.java is a different Class object from IWelfare::class.java, so this
            // branch and the one after it do not match. Their casts to IWelfare are therefore
            // never evaluated on this path.
            IReserve::class.java -> ReserveReqImpl.singleton as IWelfare
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IWelfare
            // This is the branch taken. WelfareReqImpl.singleton is the object all three methods
            // in this class end up calling, so they all go through the same instance.
            IWelfare::class.java -> WelfareReqImpl.singleton as IWelfare
            IVip::class.java -> VipReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            ISearch::class.java -> SearchReqImpl.singleton as IWelfare
            ICommunity::class.java -> CommunityReqImpl.singleton as IWelfare
            IActivities::class.java -> ActivitiesReqImpl.singleton as IWelfare
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IWelfare
            IComment::class.java -> CommentReqImpl.singleton as IWelfare
            IConfig::class.java -> ConfigReqImpl.singleton as IWelfare
            IWish::class.java -> WishReqImpl.singleton as IWelfare
            IPush::class.java -> PushReqImpl.singleton as IWelfare
            IUser::class.java -> UserReqImpl.singleton as IWelfare
            IUpload::class.java -> UploadImpl.singleton as IWelfare
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IWelfare
            IAms::class.java -> AmsReqImpl.singleton as IWelfare
            IMessage::class.java -> MessageReqImpl.singleton as IWelfare
            IMall::class.java -> MallReqImpl.singleton as IWelfare
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IWelfare
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IWelfare
            IRefund::class.java -> RefundReqImpl.singleton as IWelfare
            IRecommend::class.java -> RecommendReqImpl.singleton as IWelfare
            IImitate::class.java -> ImitateReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IWelfare
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IWelfare
            // Branches after the IWelfare one are never tested, because the earlier match ends the
            // when. The else fallback to ReserveReqImpl is not reached either.
            IMock::class.java -> MockImpl.singleton as IWelfare
            else -> ReserveReqImpl.singleton as IWelfare
        }
        // popId is forwarded unchanged, and the method suspends until the call returns. The !!
        // turns a null result into a NullPointerException thrown to the caller, so callers get
        // either a BaseResponseInfo or an exception, never null.
        return welfare.discountWindowRecord(popId)!!
    }

    /**
     * 条件弹窗-获取条件窗口信息
     */
    suspend fun getDiscountWindowInfo(popScene: Int): DiscountDialogResp {
        // This uses the same selection as discountWindowRecord and resolves to
        // WelfareReqImpl.singleton. Each of the three methods repeats the when, so a change to the
        // routing has to be made in all of them to stay consistent.
        val welfare: IWelfare = when (IWelfare::class.java) {
            IReserve::class.java -> ReserveReqImpl.singleton as IWelfare
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IWelfare
            IWelfare::class.java -> WelfareReqImpl.singleton as IWelfare
            IVip::class.java -> VipReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            ISearch::class.java -> SearchReqImpl.singleton as IWelfare
            ICommunity::class.java -> CommunityReqImpl.singleton as IWelfare
            IActivities::class.java -> ActivitiesReqImpl.singleton as IWelfare
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IWelfare
            IComment::class.java -> CommentReqImpl.singleton as IWelfare
            IConfig::class.java -> ConfigReqImpl.singleton as IWelfare
            IWish::class.java -> WishReqImpl.singleton as IWelfare
            IPush::class.java -> PushReqImpl.singleton as IWelfare
            IUser::class.java -> UserReqImpl.singleton as IWelfare
            IUpload::class.java -> UploadImpl.singleton as IWelfare
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IWelfare
            IAms::class.java -> AmsReqImpl.singleton as IWelfare
            IMessage::class.java -> MessageReqImpl.singleton as IWelfare
            IMall::class.java -> MallReqImpl.singleton as IWelfare
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IWelfare
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IWelfare
            IRefund::class.java -> RefundReqImpl.singleton as IWelfare
            IRecommend::class.java -> RecommendReqImpl.singleton as IWelfare
            IImitate::class.java -> ImitateReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IWelfare
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IWelfare
            IMock::class.java -> MockImpl.singleton as IWelfare
            else -> ReserveReqImpl.singleton as IWelfare
        }
        // popScene is passed through as an Int with no range check here, so any scene value is
        // sent as given. A null result throws NullPointerException via !! instead of producing a
        // DiscountDialogResp.
        return welfare.getDiscountWindowInfo(popScene)!!
    }

    /**
     * 福利大卡是否已展示
     */
    suspend fun getWelfareEnjoyCardIsHasShow(): BaseResponseInfo {
        // This method takes no arguments. Selection again ends at the IWelfare branch, since the
        // when subject is the fixed IWelfare class, so this call uses the same singleton as the
        // two methods above.
        val welfare: IWelfare = when (IWelfare::class.java) {
            IReserve::class.java -> ReserveReqImpl.singleton as IWelfare
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IWelfare
            IWelfare::class.java -> WelfareReqImpl.singleton as IWelfare
            IVip::class.java -> VipReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            ISearch::class.java -> SearchReqImpl.singleton as IWelfare
            ICommunity::class.java -> CommunityReqImpl.singleton as IWelfare
            IActivities::class.java -> ActivitiesReqImpl.singleton as IWelfare
            IAppInfo::class.java -> AppInfoReqImpl.singleton as IWelfare
            IComment::class.java -> CommentReqImpl.singleton as IWelfare
            IConfig::class.java -> ConfigReqImpl.singleton as IWelfare
            IWish::class.java -> WishReqImpl.singleton as IWelfare
            IPush::class.java -> PushReqImpl.singleton as IWelfare
            IUser::class.java -> UserReqImpl.singleton as IWelfare
            IUpload::class.java -> UploadImpl.singleton as IWelfare
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IWelfare
            IAms::class.java -> AmsReqImpl.singleton as IWelfare
            IMessage::class.java -> MessageReqImpl.singleton as IWelfare
            IMall::class.java -> MallReqImpl.singleton as IWelfare
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IWelfare
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as IWelfare
            IRefund::class.java -> RefundReqImpl.singleton as IWelfare
            IRecommend::class.java -> RecommendReqImpl.singleton as IWelfare
            IImitate::class.java -> ImitateReqImpl.singleton as IWelfare
            IGamePlay::class.java -> GamePlayReqImpl.singleton as IWelfare
            IAiSearch::class.java -> AiSearchReqImpl.singleton as IWelfare
            IQuickGame::class.java -> QuickGameReqImpl.singleton as IWelfare
            IMock::class.java -> MockImpl.singleton as IWelfare
            else -> ReserveReqImpl.singleton as IWelfare
        }
        // The BaseResponseInfo is returned as received, and this method does not read it, so
        // deciding from it whether the card has been shown is left to the caller. A null result
        // raises NullPointerException through !!.
        return welfare.getWelfareEnjoyCardIsHasShow()!!
    }
}
