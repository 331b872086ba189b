/*
 * Sends three kinds of feedback requests: a report about a comment, a user feedback form, and an
 * image upload. Each method picks its request object with a `when` whose subject is a fixed
 * interface class literal, so it always settles on the one branch naming that same interface:
 * CommentReqImpl, AppInfoReqImpl or UploadImpl. The report and the feedback form hand a lambda and
 * a private MutableLiveData to the inherited request helper. The screen reads those results
 * through read-only LiveData views. The image upload uses callbacks instead and writes the
 * uploaded image bean, or null on failure, into a public MutableLiveData.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.feedback

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.api.IMock
import com.hihonor.gamecenter.base_net.api.MockImpl
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.UploadImageBean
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
import com.hihonor.gamecenter.base_net.request.UserFeedbackReq
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseResult

import java.io.File

/**
 * The Application is only passed on to BaseDataViewModel. No repository member is used in this
 * class; every call goes straight to a request singleton.
 */
class FeedbackViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {

    /**
     * Backing holder for feedback-form results. It is private, so within this class only
     * getUserFeedbackReq passes it on, through request.
     */
    private val _feedbackLiveData = MutableLiveData<BaseResult<BaseResponseInfo>>()

    /**
     * Returns the same instance typed as LiveData, so observers can read results but cannot post
     * them.
     */
    val feedbackLiveData: LiveData<BaseResult<BaseResponseInfo>>
        get() = _feedbackLiveData

    /**
     * Backing holder for comment-report results, handed to request in getCommentReport and not
     * written anywhere else here.
     */
    private val _commentReport = MutableLiveData<BaseResult<BaseResponseInfo>>()

    /**
     * Read-only view of _commentReport for the screen to observe.
     */
    val commentReport: LiveData<BaseResult<BaseResponseInfo>>
        get() = _commentReport

    /**
     * Unlike the two holders above, this one is public and mutable. It gets the UploadImageBean on
     * success and null on failure, so observers must handle a null value.
     */
    val addUploadImageUrl: MutableLiveData<UploadImageBean> = MutableLiveData()

    /**
     * Every argument is nullable and forwarded unchanged, except reportIds. That list is copied
     * into a new mutable list when present and stays null when absent. Nothing is checked here, so
     * a null commentId reaches the request as is.
     */
    fun getCommentReport(commentId: Int?, pName: String?, extra: String?, reportIds: List<String>?) {
        // The lambda and _commentReport go to the inherited request together. Whatever
        // getGameCommentReport returns is what that helper receives to report through
        // _commentReport.
        request({
            // Pick the request implementation matching the interface type
            val comment: IComment = when (IComment::class.java) {
                // The subject is the constant IComment class, so this and the other branches
                // before the IComment one never equal it. Their casts are therefore never
                // evaluated.
                IReserve::class.java -> ReserveReqImpl.getSingleton() as IComment
                ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IComment
                IWelfare::class.java -> WelfareReqImpl.getSingleton() as IComment
                IVip::class.java -> VipReqImpl.getSingleton() as IComment
                IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IComment
                ISearch::class.java -> SearchReqImpl.getSingleton() as IComment
                ICommunity::class.java -> CommunityReqImpl.getSingleton() as IComment
                IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IComment
                IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IComment
                // This branch matches and yields the CommentReqImpl singleton. Changing the
                // subject's class literal is what would select another branch, and that branch's
                // cast would then have to succeed.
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
            // toMutableList builds a fresh list. For example, listOf("1", "3") becomes a separate
            // mutable list holding the same two ids.
            comment.getGameCommentReport(commentId, pName, extra, reportIds?.toMutableList())
        }, _commentReport)
    }

    /**
     * Builds the request object before request is called, so the user id and all fields are fixed
     * at the moment this method runs, not when the network call executes.
     */
    fun getUserFeedbackReq(apkName: String?, packageName: String?, categoryId: String?, questionDes: String?, imgList: List<String>?) {
        val req = UserFeedbackReq()
        req.apply {
            // The user id is read from the account manager right now, and whatever it returns is
            // sent as openId unchanged.
            openId = GcAccountManager.getUserId()
            content = questionDes
            category = categoryId
            // The `this.` prefix is required here because the parameter shares the property's
            // name. Without it, the name resolves to the read-only parameter and the assignment
            // does not compile.
            this.packageName = packageName
            this.apkName = apkName
            // questionDes, categoryId and imgList are assigned exactly as passed, null included,
            // with no trimming or emptiness check.
            this.picsUrl = imgList
        }
        request({
            // Pick the request implementation matching the interface type
            val info: IAppInfo = when (IAppInfo::class.java) {
                IReserve::class.java -> ReserveReqImpl.getSingleton() as IAppInfo
                ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IAppInfo
                IWelfare::class.java -> WelfareReqImpl.getSingleton() as IAppInfo
                IVip::class.java -> VipReqImpl.getSingleton() as IAppInfo
                IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IAppInfo
                ISearch::class.java -> SearchReqImpl.getSingleton() as IAppInfo
                ICommunity::class.java -> CommunityReqImpl.getSingleton() as IAppInfo
                IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IAppInfo
                // This branch matches the constant subject, so AppInfoReqImpl is the object whose
                // postUserFeedbackReq is called.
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
            // Only the prepared req is used inside the lambda. Its return value goes to the
            // inherited request together with _feedbackLiveData.
            info.postUserFeedbackReq(req)
        }, _feedbackLiveData)
    }

    /**
     * Does not use the request helper. The outcome arrives through the two callbacks rather than
     * as a BaseResult, and the implementation is selected synchronously on the calling thread
     * before the upload starts.
     */
    fun uploadImage(path: File) {
        // Pick the request implementation matching the interface type
        val upload: IUpload = when (IUpload::class.java) {
            IReserve::class.java -> ReserveReqImpl.getSingleton() as IUpload
            ICategorize::class.java, ICategorizeV2::class.java -> CategorizeReqImpl.getSingleton() as IUpload
            IWelfare::class.java -> WelfareReqImpl.getSingleton() as IUpload
            IVip::class.java -> VipReqImpl.getSingleton() as IUpload
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IUpload
            ISearch::class.java -> SearchReqImpl.getSingleton() as IUpload
            ICommunity::class.java -> CommunityReqImpl.getSingleton() as IUpload
            IActivities::class.java -> ActivitiesReqImpl.getSingleton() as IUpload
            IAppInfo::class.java -> AppInfoReqImpl.getSingleton() as IUpload
            IComment::class.java -> CommentReqImpl.getSingleton() as IUpload
            IConfig::class.java -> ConfigReqImpl.getSingleton() as IUpload
            IWish::class.java -> WishReqImpl.getSingleton() as IUpload
            IPush::class.java -> PushReqImpl.getSingleton() as IUpload
            IUser::class.java -> UserReqImpl.getSingleton() as IUpload
            // This branch matches the constant subject, so UploadImpl performs the upload.
            IUpload::class.java -> UploadImpl.getSingleton() as IUpload
            IFloatingLayer::class.java -> FloatingLayerReqImpl.getSingleton() as IUpload
            IAms::class.java -> AmsReqImpl.getSingleton() as IUpload
            IMessage::class.java -> MessageReqImpl.getSingleton() as IUpload
            IMall::class.java -> MallReqImpl.getSingleton() as IUpload
            IReplacePkg::class.java -> ReplacePkgReqImpl.getSingleton() as IUpload
            ILiveLink::class.java -> LiveLinkReqImpl.getSingleton() as IUpload
            IRefund::class.java -> RefundReqImpl.getSingleton() as IUpload
            IRecommend::class.java -> RecommendReqImpl.getSingleton() as IUpload
            IImitate::class.java -> ImitateReqImpl.getSingleton() as IUpload
            IGamePlay::class.java -> GamePlayReqImpl.getSingleton() as IUpload
            IAiSearch::class.java -> AiSearchReqImpl.getSingleton() as IUpload
            IQuickGame::class.java -> QuickGameReqImpl.getSingleton() as IUpload
            IMock::class.java -> MockImpl.getSingleton() as IUpload
            else -> ReserveReqImpl.getSingleton() as IUpload
        }
        // Both callbacks assign through the LiveData value setter, which Android permits only on
        // the main thread, so these callbacks have to run there. On failure, the error message is
        // logged at info level and the observed value becomes null, which is how observers tell a
        // failed upload from a successful one.
        upload.uploadImage(path, onResponse = {
            addUploadImageUrl.value = it
        }, onFailure = {
            GCLog.i("uploadImage error, errorMsg =  ${it.message}")
            addUploadImageUrl.value = null
        })
    }
}
