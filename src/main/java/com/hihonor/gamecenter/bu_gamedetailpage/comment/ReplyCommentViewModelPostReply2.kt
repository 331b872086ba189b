/*
 * Builds a reply request for a comment, picks an IComment implementation through a `when` keyed on
 * interface Class objects, and emits the server's answer into the calling flow. Because it is an
 * inline extension on FlowCollector, its body is copied into the caller's flow builder and its
 * emit runs in that collector's coroutine. Data moves from the three parameters into
 * PostCommentReplyReq, then through the chosen implementation's postCommentReply, and leaves as
 * exactly one BaseResponseInfo emission per call. No state is kept between calls: each call builds
 * a new request and uses whatever instance getSingleton returns.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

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
import com.hihonor.gamecenter.base_net.request.PostCommentReplyReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts a reply to a comment and emits the server response.
 */
internal suspend inline fun FlowCollector<BaseResponseInfo>.emitPostReply(commentId: Int, content: String, packageName: String) {
    // The three arguments are passed through as given, with no check here for an empty content
    // string, a zero or negative commentId, or a blank package name; any such check is left to the
    // request class or the server.
    val req = PostCommentReplyReq(commentId, content, packageName)
    // Picks the request implementation matching the requested interface type
    val comment: IComment = when (IComment::class.java) {
        // The cast in a branch is evaluated only when that branch matches. If a matching branch
        // held a singleton that does not implement IComment, it would throw ClassCastException.
        IReserve::class.java -> ReserveReqImpl.getSingleton() as IComment
        // A comma-separated branch matches if the subject equals either listed Class object.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IComment
        IWelfare::class.java -> WelfareReqImpl.getSingleton() as IComment
        IVip::class.java -> VipReqImpl.getSingleton() as IComment
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IComment
        ISearch::class.java -> SearchReqImpl.getSingleton() as IComment
        ICommunity::class.java -> CommunityReqImpl.getSingleton() as IComment
        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IComment
        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IComment
        // This is the branch the constant subject selects, so the value assigned to comment is the
        // CommentReqImpl singleton cast to IComment.
        IComment::class.java -> CommentReqImpl.getSingleton() as IComment
        IConfig::class.java -> ConfigReqImpl.getSingleton() as IComment
        IWish::class.java -> WishReqImpl.getSingleton() as IComment
        IPush::class.java -> PushReqImpl.getSingleton() as IComment
        IUser::class.java -> UserReqImpl.getSingleton() as IComment
        IUpload::class.java -> UploadImpl.getSingleton() as IComment
        IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IComment
        IAms::class.java -> AmsReqImpl.getSingleton() as IComment
        IMessage::class.java -> MessageReqImpl.getSingleton() as IComment
        IMall::class.java -> MallReqImpl.getSingleton() as IComment
        IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IComment
        ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IComment
        IRefund::class.java -> RefundReqImpl.getSingleton() as IComment
        IRecommend::class.java -> RecommendReqImpl.getSingleton() as IComment
        IImitate::class.java -> ImitateReqImpl.getSingleton() as IComment
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IComment
        IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IComment
        IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IComment
        IMock::class.java -> MockImpl.getSingleton() as IComment
        else -> ReserveReqImpl.getSingleton() as IComment
    }
    // postCommentReply runs before emit. If it throws, the exception propagates to the flow's
    // collector and nothing is emitted for this call. Otherwise its BaseResponseInfo is handed
    // downstream unchanged, including any error status it carries.
    emit(comment.postCommentReply(req))
}
