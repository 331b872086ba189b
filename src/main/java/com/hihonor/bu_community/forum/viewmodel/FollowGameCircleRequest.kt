/*
 * Sends a follow or unfollow request for a game circle through the community network interface and
 * returns the server's response. The instance is built with a forum id, forum name and option
 * type. Calling it as a suspend function selects a request implementation, then passes those three
 * stored values unchanged to that implementation's followGameCircle method. Because invoke
 * suspends, it must run inside a coroutine or another suspend function. No state is kept between
 * calls beyond the constructor values.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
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

/**
 * @Desc 关注 / 取消关注游戏圈接口
 */
internal class FollowGameCircleRequest(
    private val forumId: String, private val forumName: String, private val optionType: String
) {

    /**
     * Resolves an implementation, then performs the follow request and returns its response as a
     * non-null CommonDataResponse with a String payload.
     */
    suspend operator fun invoke(param: NetCacheParam?): CommonDataResponse<String> {
        // 按接口类型选取对应的请求实现
        val community: ICommunity = when (ICommunity::class.java) {
            // Each branch compares its interface's Class object with the subject, ICommunity's
            // Class, by equality in the order written. Every interface listed before the
            // ICommunity branch is a different type, so none of those branches matches and their
            // singletons are not fetched.
            IReserve::class.java -> ReserveReqImpl.getSingleton() as ICommunity
            // A comma-separated branch matches if the subject equals either listed class.
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            // This is the branch taken: the community request singleton is fetched and cast to
            // ICommunity, and the cast throws ClassCastException if that object does not implement
            // the interface.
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
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.getSingleton() as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            // The else fallback below is reached only when no listed class equals the subject,
            // which the ICommunity branch above rules out.
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.getSingleton() as ICommunity
        }
        // The constructor values are forwarded in the order forumId, forumName, optionType. The
        // trailing !! turns a null return into a NullPointerException thrown to the caller, so
        // null is never returned.
        return community.followGameCircle(
            forumId, forumName, optionType
        )!!
    }


}
