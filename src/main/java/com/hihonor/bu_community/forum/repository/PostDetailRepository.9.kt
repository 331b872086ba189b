package com.hihonor.bu_community.forum.repository

import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.bean.detail.PostHeadBean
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
import com.hihonor.gamecenter.base_net.request.RequestSubPostReq
import com.hihonor.gamecenter.base_net.response.SubCommentResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

class PostDetailRepository : BaseRepository() {

    var upPageIndex = 0

    /**
     * 数据源中获取头部数据
     */
    fun getPostHeadBean(data: MutableList<BaseNode>): PostHeadBean? {
        // Returns the first PostHeadBean in list order and stops scanning there. An empty list or
        // one with no head node gives null, and the list is never modified.
        data.forEach {
            if (it is PostHeadBean) {
                return it
            }
        }
        return null
    }

    /**
     * 获取帖子中的某个楼层评论
     */
    suspend fun getSubCommentList(postId: String, totalReplies: String): SubCommentResp? {
        val req = RequestSubPostReq()
        req.postId = postId
        // Asks for page 1 with a page size equal to the reply count, so one request is meant to
        // return every reply of the floor. No further pages are requested here.
        req.pageIndex = "1"
        // totalReplies is passed through as a string without checks, so an empty or zero count
        // goes to the server unchanged.
        req.pageSize = totalReplies
        req.sortMethod = "0"
        // Read at call time, so the request carries whichever user is logged in when this suspend
        // function runs, not when the screen opened.
        req.loginUserId = CommunityUserInfoManager.getInstance().userId
        // Pick the request implementation registered for the ICommunity interface
        val requestType: Class<*> = ICommunity::class.java
        // requestType is always ICommunity::class.java, so the match reaches the ICommunity branch
        // and returns CommunityReqImpl.singleton. No earlier branch matches, and no cast in any
        // other branch is ever evaluated. Order matters only in that the first equal branch wins.
        val community = when (requestType) {
            IReserve::class.java -> ReserveReqImpl.singleton as ICommunity
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as ICommunity
            IWelfare::class.java -> WelfareReqImpl.singleton as ICommunity
            IVip::class.java -> VipReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.singleton as ICommunity
            ISearch::class.java -> SearchReqImpl.singleton as ICommunity
            ICommunity::class.java -> CommunityReqImpl.singleton as ICommunity
            IActivities::class.java -> ActivitiesReqImpl.singleton as ICommunity
            IAppInfo::class.java -> AppInfoReqImpl.singleton as ICommunity
            IComment::class.java -> CommentReqImpl.singleton as ICommunity
            IConfig::class.java -> ConfigReqImpl.singleton as ICommunity
            IWish::class.java -> WishReqImpl.singleton as ICommunity
            IPush::class.java -> PushReqImpl.singleton as ICommunity
            IUser::class.java -> UserReqImpl.singleton as ICommunity
            IUpload::class.java -> UploadImpl.singleton as ICommunity
            IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as ICommunity
            IAms::class.java -> AmsReqImpl.singleton as ICommunity
            IMessage::class.java -> MessageReqImpl.singleton as ICommunity
            IMall::class.java -> MallReqImpl.singleton as ICommunity
            IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as ICommunity
            ILiveLink::class.java -> LiveLinkReqImpl.singleton as ICommunity
            IRefund::class.java -> RefundReqImpl.singleton as ICommunity
            IRecommend::class.java -> RecommendReqImpl.singleton as ICommunity
            IImitate::class.java -> ImitateReqImpl.singleton as ICommunity
            IGamePlay::class.java -> GamePlayReqImpl.singleton as ICommunity
            IAiSearch::class.java -> AiSearchReqImpl.singleton as ICommunity
            IQuickGame::class.java -> QuickGameReqImpl.singleton as ICommunity
            IMock::class.java -> MockImpl.singleton as ICommunity
            else -> ReserveReqImpl.singleton as ICommunity
        }
        // The response is nullable and is passed straight back, so callers must handle null
        // themselves.
        return community.getSubCommentDetail(req)
    }
}
