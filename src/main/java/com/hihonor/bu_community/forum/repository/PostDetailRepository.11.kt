package com.hihonor.bu_community.forum.repository

import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.data.VoteBean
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
import com.hihonor.gamecenter.base_net.request.UserVoteReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository

import java.util.ArrayList

/**
 * Repository for the post detail screen. It builds vote requests and hands them to a service
 * implementation picked by interface type.
 */
class PostDetailRepository : BaseRepository() {
    /**
     * Sends the user's selection for one ballot and suspends until the response arrives.
     * checkItemIds and ballotId go into the request exactly as given, with no check for an empty
     * list, duplicate ids or an empty ballot id.
     */
    suspend fun userVote(checkItemIds: ArrayList<String>, ballotId: String): VoteBean {
        // The account nickname and user id are read from GcAccountManager at the moment of the
        // vote, not cached in the repository. A change of account between votes is therefore
        // reflected in the next request.
        val userVote = UserVoteReq(
            checkItemIds,
            ballotId,
            1,
            GcAccountManager.getUserNickName(),
            GcAccountManager.getUserId()
            );
        // Picks the request implementation singleton that matches the service interface
        val info: IAppInfo = when (IAppInfo::class.java) {
            // Branches are tested top to bottom and the first equal Class wins. A class listed
            // twice only ever takes its first entry.
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IAppInfo
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IAppInfo
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IAppInfo
            IVip::class.java -> VipReqImpl.getSingleton() as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            ISearch::class.java -> SearchReqImpl.getSingleton() as IAppInfo
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as IAppInfo
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IAppInfo
            // The subject is always IAppInfo::class.java, and each earlier branch names a
            // different interface's Class object, so this is the branch that supplies the request
            // implementation. The earlier branches are compared but never taken, so their casts
            // never run.
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IAppInfo
            IComment::class.java -> CommentReqImpl.getSingleton() as IAppInfo
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IAppInfo
            IWish::class.java -> WishReqImpl.getSingleton() as IAppInfo
            IPush::class.java -> PushReqImpl.getSingleton() as IAppInfo
            IUser::class.java -> UserReqImpl.getSingleton() as IAppInfo
            IUpload::class.java -> UploadImpl.getSingleton() as IAppInfo
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IAppInfo
            IAms::class.java -> AmsReqImpl.getSingleton() as IAppInfo
            IMessage::class.java -> MessageReqImpl.getSingleton() as IAppInfo
            IMall::class.java -> MallReqImpl.getSingleton() as IAppInfo
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IAppInfo
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IAppInfo
            IRefund::class.java -> RefundReqImpl.getSingleton() as IAppInfo
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IAppInfo
            IImitate::class.java -> ImitateReqImpl.getSingleton() as IAppInfo
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IAppInfo
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IAppInfo
            IMock::class.java -> MockImpl.getSingleton() as IAppInfo
            else -> ReserveReqImpl.getSingleton() as IAppInfo
        }
        // Any exception thrown by userVote is not caught here, so it reaches the calling
        // coroutine.
        return info.userVote(userVote)
    }
}
