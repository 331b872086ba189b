/*
 * Builds, for a game's comment list request, a suspend lambda that picks a request implementation
 * and calls its getGameCommentList with that request. Calling getCommentList does no request work
 * itself, because the `suspend { }` body runs only when a coroutine invokes the returned lambda.
 * The implementation is chosen by a `when` whose subject is the fixed class token of IComment,
 * tested against one branch per request interface. Each branch fetches that implementation's
 * singleton and casts it to IComment, so the chosen object has to implement IComment for the call
 * to go ahead. The lambda's value is whatever getGameCommentList returns for the request it was
 * given.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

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
import com.hihonor.gamecenter.base_net.request.GetGameCommentListReq

/**
 * Builds the suspend request that loads the comment list for [getCommentListReq].
 */
internal fun getCommentList(getCommentListReq: GetGameCommentListReq) = suspend {
    // Picks the request implementation whose interface matches IComment;
    // a missing singleton fails with a NullPointerException on the cast.
    val comment: IComment = when (IComment::class.java) {
        // Branch conditions are tested with equals from top to bottom, and the first equal one
        // wins. Class objects of different interfaces are not equal, so with IComment's class as
        // the subject, each branch listed before the IComment branch is checked in turn and fails.
        // The subject is a compile-time class literal, not a runtime value, so the same branch is
        // chosen on every invocation of the lambda.
        IReserve::class.java -> ReserveReqImpl.getSingleton() as IComment
        // A branch may list several conditions separated by commas, and it matches when any one of
        // them equals the subject. Here either categorize interface leads to the same singleton.
        ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IComment
        IWelfare::class.java -> WelfareReqImpl.getSingleton() as IComment
        IVip::class.java -> VipReqImpl.getSingleton() as IComment
        IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IComment
        ISearch::class.java -> SearchReqImpl.getSingleton() as IComment
        ICommunity::class.java -> CommunityReqImpl.getSingleton() as IComment
        IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IComment
        IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IComment
        // This branch equals the fixed subject, so each invocation takes CommentReqImpl's
        // singleton and casts it to IComment. If the subject were changed to another interface,
        // the matching branch's singleton would be cast to IComment instead, and that cast throws
        // ClassCastException unless the object implements IComment.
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
        // The `else` fallback also casts, so a subject that matches no branch still resolves to a
        // singleton and is still bound by the IComment cast.
        IMock::class.java -> MockImpl.getSingleton() as IComment
        else -> ReserveReqImpl.getSingleton() as IComment
    }
    // The request object is passed on unchanged, with no copying or validation here. Its result
    // becomes the lambda's return value, and any exception it throws reaches the coroutine that
    // invoked the lambda.
    comment.getGameCommentList(getCommentListReq)
}
