/*
 * Builds a game-comment post request from the values the screen passes in and sends it through the
 * IComment network interface. postComment fills a PostGameCommentReq, chooses the request object
 * by matching IComment's class in a `when`, and hands the call together with the private live data
 * to the inherited request helper. Callers observe the outcome only through
 * gamePostCommentLiveData, typed as a BaseResult of GamePostCommentResp. The view model keeps no
 * other state, so each postComment call is independent, and all calls feed results into the same
 * live data.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
import com.hihonor.gamecenter.base_net.request.PostGameCommentReq
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult

/**
 * View model for the write-comment screen; it takes the Application and uses BaseRepository as the
 * repository type of BaseDataViewModel.
 */
class WriteCommentViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {
    /**
     * Mutable holder for the post result; it is private so only this class can push values into
     * it, and it is the object handed to request in postComment.
     */
    private val _postCommentLiveData = MutableLiveData<BaseResult<GamePostCommentResp>>()
    /**
     * Read-only view of the same live data, for observers; it exposes no setter, so the UI cannot
     * change the result.
     */
    val gamePostCommentLiveData: LiveData<BaseResult<GamePostCommentResp>> = _postCommentLiveData

    /**
     * Sends one comment post. Each call sends a new request and reports its result through the
     * shared live data, so two quick calls can both deliver results to the same observer. The
     * appId parameter is not written into the request.
     */
    fun postComment(
        commentId: Int,
        packageName: String,
        appId: Int,
        versionCode: Int,
        versionName: String,
        content: String,
        star: Int
    ) {
        // Copies the arguments one by one onto a new request object; versionCode and versionName
        // go into the appVersion fields and star goes in as given, with no range check here.
        val req = PostGameCommentReq()
        req.content = content
        req.commentId = commentId
        req.star = star
        req.appVersionCode = versionCode
        req.appVersionName = versionName
        req.packageName = packageName
        // The first argument is the block that performs the network call, and the second is the
        // live data that receives its result; the base view model's request decides how the call
        // runs and how success or failure is wrapped.
        request(
            {
                // Pick the request implementation that serves the IComment interface
                val comment: IComment = when (IComment::class.java) {
                    // Branches are tested from top to bottom with equality on Class objects.
                    // Because the subject is always IComment::class.java, the branch that applies
                    // is the IComment entry below, and that entry gives CommentReqImpl.
                    IReserve::class.java -> ReserveReqImpl.singleton as IComment
                    ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.singleton as IComment
                    IWelfare::class.java -> WelfareReqImpl.singleton as IComment
                    IVip::class.java -> VipReqImpl.singleton as IComment
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as IComment
                    ISearch::class.java -> SearchReqImpl.singleton as IComment
                    ICommunity::class.java -> CommunityReqImpl.singleton as IComment
                    IActivities::class.java -> ActivitiesReqImpl.singleton as IComment
                    IAppInfo::class.java -> AppInfoReqImpl.singleton as IComment
                    // This is the arm the `when` resolves to, so every post goes through
                    // CommentReqImpl's singleton; the cast to IComment succeeds only if that
                    // object implements IComment, otherwise it throws ClassCastException inside
                    // the request block.
                    IComment::class.java -> CommentReqImpl.singleton as IComment
                    IConfig::class.java -> ConfigReqImpl.singleton as IComment
                    IWish::class.java -> WishReqImpl.singleton as IComment
                    IPush::class.java -> PushReqImpl.singleton as IComment
                    IUser::class.java -> UserReqImpl.singleton as IComment
                    IUpload::class.java -> UploadImpl.singleton as IComment
                    IFloatingLayer::class.java -> FloatingLayerReqImpl.singleton as IComment
                    IAms::class.java -> AmsReqImpl.singleton as IComment
                    IMessage::class.java -> MessageReqImpl.singleton as IComment
                    IMall::class.java -> MallReqImpl.singleton as IComment
                    IReplacePkg::class.java -> ReplacePkgReqImpl.singleton as IComment
                    ILiveLink::class.java -> LiveLinkReqImpl.singleton as IComment
                    IRefund::class.java -> RefundReqImpl.singleton as IComment
                    IRecommend::class.java -> RecommendReqImpl.singleton as IComment
                    IImitate::class.java -> ImitateReqImpl.singleton as IComment
                    IGamePlay::class.java -> GamePlayReqImpl.singleton as IComment
                    IAiSearch::class.java -> AiSearchReqImpl.singleton as IComment
                    IQuickGame::class.java -> QuickGameReqImpl.singleton as IComment
                    // The remaining arms and the else fallback to ReserveReqImpl are only used
                    // when no earlier class matches the subject.
                    IMock::class.java -> MockImpl.singleton as IComment
                    else -> ReserveReqImpl.singleton as IComment
                }
                // The value returned by postGameComment is the block's result, which request turns
                // into the BaseResult delivered to _postCommentLiveData.
                comment.postGameComment(req)
            },
            _postCommentLiveData
        )
    }

}
