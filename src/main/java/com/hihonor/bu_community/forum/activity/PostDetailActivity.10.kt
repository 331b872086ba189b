package com.hihonor.bu_community.forum.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.CodeHelpers
import unnamed.PostDetailTask
import unnamed.StringConcatHelper

/**
 * PostDetailActivity
 * 帖子详情界面
 **/
@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {
    private var recyclerView: HwRecyclerView? = null
    private var playDetector: PagePlayDetector? = null

    // 游戏卡片数据
    var postGameCardData: PostGameCardBean? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var contentBinding: PostDetailBottomLayoutBinding? = null


    //点击返回
    override fun onBackPressed() {
        // While any fragment is on the back stack, back never finishes the activity; it is only
        // forwarded to the image preview fragment, and only if that fragment is visible.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val fragment =
                supportFragmentManager.findFragmentByTag("_XImageDetailFragment") as? XImageDetailFragment
            if (fragment?.isVisible == true) {
                fragment.onBackPressed()
            }
        } else {
            //如果是在输入状态,统一返回默认状态,游戏浮小窗状态不进行处理
            val isNeedSwitch = if (switchPanelStatus == SwitchPanelStatus.STATUS_DEFAULT) {
                false
            } else {
                !HonorDeviceUtils.isFloatingWindow(this)
            }
            if (isNeedSwitch) {
                switchPanelMode(SwitchPanelStatus.STATUS_DEFAULT)
            } else {
                reportBackPress()
                finish()
            }
        }
    }

    //界面变化
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs the task 100 ms after the configuration change, on the list's message queue;
        // nothing is posted while recyclerView is null.
        recyclerView?.postDelayed(PostDetailTask(this, 4), 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // Scroll listeners are cleared before super.onDestroy(); both event bus observers are
        // removed after it.
        recyclerView?.clearOnScrollListeners()
        super.onDestroy()
        GlideHelper.clearMemory(this)
        XEventBus.removeObserve("forum_follow_change", this)
        XEventBus.removeObserve("user_follow_change", this)
    }


    fun onFloatCardHide(view: View) {
        val mAnimation = AnimationUtils.loadAnimation(this, R.anim.installed_dialog_exit)
        view.startAnimation(mAnimation)
        binding.guideDialog.layoutFloat.visibility = View.INVISIBLE
    }

    fun onFloatCardShow(view: View) {
        // Made visible before the enter animation starts so the animation can be seen; the
        // exposure report is sent on every show, not only the first.
        binding.guideDialog.layoutFloat.visibility = View.VISIBLE
        val mAnimation = AnimationUtils.loadAnimation(this, R.anim.installed_dialog_enter)
        view.startAnimation(mAnimation)
        viewModel.reportFloatDownloadExposure()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    //正在上拉分页加载中
    override fun onLoadMore() {
        super<ComListPageCallback>.onLoadMore()
        viewModel.getCommentList()
    }

    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PAGE_REFRESH, true)
    }

    override fun onPause() {
        // The extra report params are set before super.onPause(); the visible time is then
        // reported with the source page captured in onResume.
        extReportParamHashMap("8810000000045")
        super.onPause()
        viewModel.reportTime(
            visibleTime,
            "F23",
            "",
            "F23",
            "",
            fromPageType,
            fromPageId
        )
        // A pending countdown must not fire while the page is paused.
        mCountDownTimer?.cancel()
    }


    //正在下拉刷新中
    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        switchPanelModeDefault()
        playDetector?.stopPlay()
        // The comment id is cleared so the pull refresh does not reuse the previous id.
        viewModel.commentId = ""
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    private var isFirstResume = true
    private var fromPageType: String = ""
    private var fromPageId: String = ""
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val pageParams = XReportParams.PagesParams
        pageParams.current_page_type = "F23"
        pageParams.first_page_type = "F23"
        CodeHelpers.setPageCodes(ReportPageCode.PostDetails, ReportArgsHelper)
        XReportParams.AssParams.ass_id = "F177"
        // Source page values are copied on every resume so that onPause reports the page this
        // visit came from.
        fromPageType = pageParams.from_page_type
        fromPageId = pageParams.from_page_id
        // The first resume only clears the flag; a visit is reported on each later resume.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            extReportParamHashMap("8810230001")
            viewModel.reportVisit(mExtActivityReportParamMap)
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PAGE_REFRESH, true)
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * Updates the game card only when the refreshed state belongs to this post's app; non-null
     * fields of refreshBean are copied into the stored detail info.
     */
    override suspend fun refreshItem(refreshBean: AssemblyRefreshBean) {
        val mAppDetailInfoBean = viewModel.mAppDetailInfo
        mAppDetailInfoBean?.let {
            val data = TransToAppInfoHelper.transAppInfo(it)
            val isSameData = isCanRefreshItem(data, refreshBean)
            if (isSameData) {
                refreshBean.downloadState?.let { state -> it.downloadState = state.toInt() }
                refreshBean.downloadProgress?.let { progress -> it.downloadProgress = progress.toInt() }
                refreshBean.proType?.let { type -> it.proType = type.toInt() }
                refreshBean.orderInfo?.let { info -> it.orderInfo = info }
                val btnDownload: XProgressButton = binding.guideDialog.btnDownload
                refreshXBtnProgress(btnDownload, data, refreshBean)
                var downNumStr: String? = null
                // && binds tighter than ||: either a reservable non-GP app that is not installed,
                // or reservationType 0 with proType 7.
                if (data.isReserveType && !data.isLinkGP && data.downloadState != DownloadStatus.INSTALLED.status ||
                    (data.reservationType == 0 && data.proType == 7)
                ) {
                    var brief = ""
                    val orderInfo = postGameCardData?.gameData?.orderInfo
                    postGameCardData?.gameData?.brief?.let {
                        brief = it
                    }
                    val num = orderInfo?.num
                    if (num != null) {
                        downNumStr = DiffLanguageMatchNumUtils.getDownNum(num)
                    }
                    val finalDes = StringConcatHelper.concat(
                        downNumStr,
                        AppContext.appContext.getString(R.string.zy_Booked)
                    )
                    var resultDes = finalDes
                    if (!TextUtils.isEmpty(brief)) {
                        resultDes = finalDes.let { "$it · $brief" }
                    }
                    binding.guideDialog.tvDownloadInfo.text = resultDes
                } else if (refreshBean.downloadState?.toInt() == DownloadStatus.INSTALLED.status) {
                    downNumStr = postGameCardData?.gameData?.brief
                    if (downNumStr.isNullOrBlank()) {
                        binding.guideDialog.tvDownloadInfo.visibility = View.GONE
                    } else {
                        binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
                        binding.guideDialog.tvDownloadInfo.text = postGameCardData?.gameData?.brief ?: ""
                    }
                } else {
                    val categoryName = data.thirdLevelCategory?.classifyName ?: ""
                    val downloadDes = postGameCardData?.gameData?.downNum?.let { downNum ->
                        StringConcatHelper.concat(
                            DiffLanguageMatchNumUtils.getDownNum(downNum.toLong()),
                            AppContext.appContext.getString(R.string.zy_app_download)
                        )
                    }
                    // The default text is "<category> · <download count and label>"; a missing
                    // category gives an empty first part.
                    downNumStr = (categoryName + " · " + downloadDes)
                    binding.guideDialog.tvDownloadInfo.text = downNumStr
                }
            }
        }
    }

    override fun removeItem(picFileBean: PicFileBean) {

    }

    private var isSelectPhoto = false
    /**
     * Resets the flag set by selectImage() when the permission request fails.
     */
    override fun requestPermissionFail() {
        isSelectPhoto = false
    }

    @AopKeep
    @NeedLogin
    fun selectImage() {
        // Set before the picker opens so the selection flow can be told apart from other results.
        isSelectPhoto = true
        selectPhotoFromPicFile(picFileBeans)
    }

    private var picFileBeans: ArrayList<PicFileBean> = ArrayList()
    override fun selectMediaResult(
        selectedList: MutableList<LocalMedia>,
        mediaType: Int
    ) {

    }

    //发表
    @AopKeep
    @NeedLogin
    fun sendComment() {
        //未成年模式
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            // Minors mode blocks sending before any other check.
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }

        // Checks run in order: double click, network, then a send already in progress, so only one
        // comment request is in flight.
        if (ViewClickUtil.isFastDoubleClick)
            return
        if (!checkNetWorkAvailableShowToast())
            return
        if (viewModel.isUploadCommenting) {
            showToast(R.string.sending)
            return
        }
        val content = commentText.trim()
        // Empty text is allowed when pictures are attached; text and pictures both empty are
        // rejected.
        if (TextUtils.isEmpty(content)) {
            if (picFileBeans.isEmpty()) {
                showToast(R.string.cant_send_empty)
                return
            }
        }
        hideKeyboard(contentBinding?.inputEdit)
        val topicRequestBean = RequestCreatePostReq()
        // The reply status is read once into a copy for building the request.
        val replyStatusCopy = replyStatus
        val commentBean = replyStatusCopy.commentBean
        val subCommentBean = replyStatusCopy.subCommentBean
        //回复贴子
        when (replyStatusCopy) {
            // A post reply carries only the topic; a comment reply adds superPostId; a sub-comment
            // reply also adds the replied user and post ids.
            ReplyStatus.REPLY_POST -> {
                topicRequestBean.topicId = viewModel.getTopicId()
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.mentionUsers = mMentionUserIds
            }
            //回复评论
            ReplyStatus.REPLY_COMMENT -> {
                topicRequestBean.topicId = viewModel.getTopicId()
                topicRequestBean.superPostId = commentBean?.postId
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.mentionUsers = mMentionUserIds
            }
            //回复回复
            ReplyStatus.REPLY_SUB_COMMENT -> {
                topicRequestBean.topicId = viewModel.getTopicId()
                topicRequestBean.superPostId = commentBean?.postId
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.replyerId = subCommentBean?.createUser?.userId
                topicRequestBean.replyerPostId = subCommentBean?.postId
                topicRequestBean.mentionUsers = mMentionUserIds
            }
        }
        val userId = CommunityUserInfoManager.getInstance().userId
        // loginUserId is left unset when no user id is known.
        if (userId != null) {
            topicRequestBean.loginUserId = userId
        }
        // The temporary comment is created before the request is sent.
        createTempComment(topicRequestBean)
        viewModel.sendComment(topicRequestBean, replyStatus)
    }



    private val mMentionUserIds: MutableList<Int> = ArrayList()

    private var replyStatus = ReplyStatus.REPLY_POST
    private var switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT

    enum class SwitchPanelStatus {
        STATUS_DEFAULT, STATUS_INPUT_KEYBOARD
    }

    override fun setBlurBottomViewVisibility(visibility: Int) {
        binding.hnBlurBottomContainer.visibility = visibility
    }

}
