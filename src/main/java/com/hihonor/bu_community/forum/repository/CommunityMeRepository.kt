/*
 * Wraps two community network calls in suspend functions on a BaseRepository subclass. One sends a
 * notification-modify request with a fixed message type and a fixed operation code for the
 * logged-in user. The other fetches a user's profile by id. Each method fills a request object,
 * resolves an ICommunity implementation through a when on ICommunity::class.java, and returns that
 * call's nullable response unchanged. The methods keep no state between calls and need no
 * particular call order; the only outside input besides the arguments is the user id read from
 * CommunityUserInfoManager.instance at call time.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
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
import com.hihonor.gamecenter.base_net.request.RequestNotificationsModifyReq
import com.hihonor.gamecenter.base_net.request.UserInfoReq
import com.hihonor.gamecenter.base_net.response.CommunityBaseResp
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

/**
 * 仓库类
 */
class CommunityMeRepository: BaseRepository() {
    /**
     * 已读
     */
    suspend fun followsRead():CommunityBaseResp?{
        // A list is built here because privmsgsType takes a list of type codes; this call always
        // sends exactly one element.
        val apiParams = mutableListOf<String>()
        // The code is a fixed string, not a parameter, so every caller of followsRead modifies the
        // same message type.
        apiParams.add("7")
        val mReqUser =  RequestNotificationsModifyReq()
        // The user id is read fresh on each call, so a login or logout between two calls changes
        // what the next request carries.
        val loginUserId = CommunityUserInfoManager.instance.getUserId()
        // A null or empty id leaves loginUserId untouched, so the request goes out with whatever
        // value RequestNotificationsModifyReq starts with rather than an empty string.
        if (!loginUserId.isNullOrEmpty()) {
            mReqUser.loginUserId = loginUserId
        }
        mReqUser.privmsgsType = apiParams
        // Operation type is likewise a fixed string code, sent together with the type list above.
        mReqUser.operationType = "1"
        // pick the request implementation matching the ICommunity interface
        val community: ICommunity = when (ICommunity::class.java) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // The when subject is the constant ICommunity::class.java, and branches are compared
            // by equality in order. Distinct interfaces have distinct Class objects, so this is
            // the branch selected on every call, and the request goes through
            // CommunityReqImpl.singleton.
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.getSingleton() as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // The response is returned as-is and may be null. Nothing here catches exceptions, so a
        // failure inside modifyNotification propagates to the calling coroutine.
        return community.modifyNotification(mReqUser)
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(userId: String): CommunityUserInfoResp?{
        // A new request object is built on each call, so no state carries over between profile
        // lookups.
        val reqUserInfo = UserInfoReq()
        // The argument is passed through without the null-or-empty check used in followsRead; an
        // empty userId is sent as given.
        reqUserInfo.userId = userId
        // pick the request implementation matching the ICommunity interface
        val community: ICommunity = when (ICommunity::class.java) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // As in followsRead, the subject equals ICommunity::class.java, so this branch
            // supplies CommunityReqImpl.singleton for the lookup below.
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as ICommunity
            IComment::class.java -> CommentReqImpl.getSingleton() as ICommunity
            IConfig::class.java -> ConfigReqImpl.getSingleton() as ICommunity
            IWish::class.java -> WishReqImpl.getSingleton() as ICommunity
            IPush::class.java -> PushReqImpl.getSingleton() as ICommunity
            IUser::class.java -> UserReqImpl.getSingleton() as ICommunity
            IUpload::class.java -> UploadImpl.getSingleton() as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.getSingleton() as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // The nullable CommunityUserInfoResp is handed back unchanged, and any exception from
        // getUserInfo reaches the caller uncaught.
        return community.getUserInfo(reqUserInfo)
    }
}
