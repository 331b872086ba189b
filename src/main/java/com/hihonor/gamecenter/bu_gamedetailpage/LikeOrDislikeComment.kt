/*
 * Likes or dislikes a comment by picking a request singleton through a `when` on
 * `IComment::class`, casting it to `IComment` and forwarding the comment id, package name and
 * status to its `likeOrDislikeComment`. The subject is always `IComment::class`, so matching stops
 * at the `IComment` branch and the call goes to `CommentReqImpl.singleton`. The response object,
 * or any exception, comes straight from that implementation.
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
import com.hihonor.gamecenter.base_net.response.LikeOrDislikeCommentResp

/**
 * Being `suspend`, this must run inside a coroutine or another suspend function. Being `inline`,
 * its body is copied into each call site.
 */
suspend inline fun likeOrDislikeComment(
    commentId: Int,
    packageName: String?,
    status: Int
): LikeOrDislikeCommentResp {
    // `when` compares `KClass` objects by equality and tries the branches from top to bottom. The
    // first equal branch wins, and its singleton becomes the receiver of the call chained after
    // the closing brace.
    return when(IComment::class) {
        // Every branch casts with `as IComment`. That cast throws `ClassCastException` at runtime
        // only if the branch is reached and its singleton does not implement `IComment`.
        IReserve::class -> {
            ReserveReqImpl.singleton as IComment
        }

        // A comma-separated branch matches if the subject equals either listed class.
        ICategorizeV2::class, ICategorize::class -> {
            CategorizeReqImpl.singleton as IComment
        }

        IWelfare::class -> {
            WelfareReqImpl.singleton as IComment
        }

        IVip::class -> {
            VipReqImpl.singleton as IComment
        }

        IGamePlay::class -> {
            GamePlayReqImpl.singleton as IComment
        }

        ISearch::class -> {
            SearchReqImpl.singleton as IComment
        }

        ICommunity::class -> {
            CommunityReqImpl.singleton as IComment
        }

        IActivities::class -> {
            ActivitiesReqImpl.singleton as IComment
        }

        IAppInfo::class -> {
            AppInfoReqImpl.singleton as IComment
        }

        // This branch matches the subject, so the earlier branches are passed over and the later
        // ones are never evaluated.
        IComment::class -> {
            CommentReqImpl.singleton as IComment
        }

        IConfig::class -> {
            ConfigReqImpl.singleton as IComment
        }

        IWish::class -> {
            WishReqImpl.singleton as IComment
        }

        IPush::class -> {
            PushReqImpl.singleton as IComment
        }

        IUser::class -> {
            UserReqImpl.singleton as IComment
        }

        IUpload::class -> {
            UploadImpl.singleton as IComment
        }

        IFloatingLayer::class -> {
            FloatingLayerReqImpl.singleton as IComment
        }

        IAms::class -> {
            AmsReqImpl.singleton as IComment
        }

        IMessage::class -> {
            MessageReqImpl.singleton as IComment
        }

        IMall::class -> {
            MallReqImpl.singleton as IComment
        }

        IReplacePkg::class -> {
            ReplacePkgReqImpl.singleton as IComment
        }

        ILiveLink::class -> {
            LiveLinkReqImpl.singleton as IComment
        }

        IRefund::class -> {
            RefundReqImpl.singleton as IComment
        }

        IRecommend::class -> {
            RecommendReqImpl.singleton as IComment
        }

        IImitate::class -> {
            ImitateReqImpl.singleton as IComment
        }

        IGamePlay::class -> {
            GamePlayReqImpl.singleton as IComment
        }

        IAiSearch::class -> {
            AiSearchReqImpl.singleton as IComment
        }

        IQuickGame::class -> {
            QuickGameReqImpl.singleton as IComment
        }

        IMock::class -> {
            MockImpl.singleton as IComment
        }

        else -> {
            // This fallback runs only when no listed class equals the subject, which cannot happen
            // while the subject is `IComment::class`.
            ReserveReqImpl.singleton as IComment
        }
    }.likeOrDislikeComment(commentId, packageName, status)
}
