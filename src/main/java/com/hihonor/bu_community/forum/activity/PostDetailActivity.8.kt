package com.hihonor.bu_community.forum.activity

import android.app.Activity
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.bean.PictureSelectParams
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.util.CommunityPictureSelectUtil
import com.hihonor.bu_community.widget.layoutManager.PostDetailRcyLinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ForumActionInvoker
import unnamed.PostDetailFunction
import unnamed.PostDetailObserver
import unnamed.ResultFunction

class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var mBrowseTask : String?= null
    private var mUri : Uri? = null

    private var layoutManager: PostDetailRcyLinearLayoutManager? = null

    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private var mSafeUdId: String? = null

    private var isHideGameCard: Boolean = false

    private var isReplay = false

    private var likeCount = 0

    private var commentCount = 0

    var headBean: PostHeadBean? = null

    private var isJumpComment = false

    override var recyclerView: HwRecyclerView? = null

    private val type = 0

    //滑动的距离
    var scrolledDistance = 0
        private set

    //滑动隐藏和显示以上内容的阈值
    val hideThreshold = hideGameCardThreshold()

    //悬浮卡片是否显示
    var floatCardVisible = false
        private set

    //图片列表
    var picFileBeans: ArrayList<PicFileBean> = ArrayList()
        private set


    /**
     * likeCount is stored as given; zero and negative totals both display as "0", and only
     * positive totals go through formatNumberToWan.
     */
    private fun updateVoteTotal(totalVotes: Int) {
        likeCount = totalVotes

        // 更新点赞总数显示
        if (totalVotes > 0) {
            contentBinding?.likeCountText?.text = DiffLanguageMatchNumUtils.formatNumberToWan(totalVotes)
        } else {
            contentBinding?.likeCountText?.text = "0"
        }
    }

    /**
     * Works on the activity passed in rather than on this.
     */
    private fun uploadResult(activity: PostDetailActivity) {
        //让输入框获得焦点并弹出软键盘
        activity.contentBinding?.inputEdit?.requestFocus()
        KeyboardHelper.showSoftInput(activity.contentBinding?.inputEdit)
    }

    override fun buildPictureSelector(
        selectLocalMedia: List<LocalMedia>,
        isUpload: Boolean?,
        maxSelectNum: Int
    ) {
        //根据参数加载对应图片选择器
        val params = PictureSelectParams()
        params.selectionMode = 1//是否单选 1 single 2 multiple
        params.compress = false
        params.selectionData = selectLocalMedia
        CommunityPictureSelectUtil.selectPhotoVideo(
            activity = this,
            params = params,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(pictureList: ArrayList<LocalMedia>?) {
                    //重置是否是选择相册中图片
                    resetIsSelectPhoto()
                    if (!checkNetWorkAvailableShowToast()) {
                        return
                    }
                    // 过滤掉取消选择的图片
                    pictureList?.takeIf { it.isNotEmpty() }?.let { fileList ->
                        val lastSelectList = getLastSelectList()
                        val removedList = lastSelectList.filter { picFileBean ->
                            !fileList.contains(picFileBean.sourceFile)
                        }
                        removedList.forEach { 
                            removeItem(it)
                            lastSelectList.remove(it)
                        }
                    }
                    // A null or empty result keeps the earlier selection and starts no upload.
                    if (pictureList.isNullOrEmpty()) {
                        return
                    }
                    // The loading dialog is shown on the calling thread before the upload moves to
                    // Dispatchers.IO.
                    showLoadingDialog(R.string.upload_pic)
                    appScope.launch(Dispatchers.IO) {

                        uploadPictures(
                            activity = this@PostDetailActivity,
                            fileList = pictureList,
                        )
                    }
                }

                override fun onCancel() {
                    resetIsSelectPhoto()
                }
            }
        )
    }

    //删除选好的照片
    fun deleteImage() {
        picFileBeans.clear()
        contentBinding?.imgShow?.visibility = View.GONE
        contentBinding?.iconDelete?.visibility = View.GONE
        // The send button alpha and the image picker's clickable state are refreshed after the
        // list is cleared, so they see zero images.
        updateSendBtnAlpha()
        updateSelectImgViewClickable()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Touch events are passed to NBSGestureInstrument first; the return value still comes from
        // normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A result is attached only when the post header loaded, the request code is positive and an
     * intent exists; otherwise the activity just closes.
     */
    override fun finish() {
        val requestCode = getRequestCodeFromIntent()
        val intent = intent
        if (headBean == null || requestCode <= 0 || intent == null) {
            super.finish()
            return
        }
        // Only REQ_CODE_FROM_TOPIC_LIST returns data. Other positive codes close without
        // setResult.
        when (requestCode) {
            REQ_CODE_FROM_TOPIC_LIST -> {
                // The launching intent is reused as the result intent, so its original extras
                // travel back with these.
                intent.run {
                    putExtra(
                        "key_post_id",
                        viewModel.topicId
                    )
                    putExtra(IS_REPLY, isReplay)
                    // The view count adds 1 for this visit, for example 41 stored views are
                    // returned as 42.
                    putExtra(
                        VIEW_NUM_KEY,
                        headBean!!.topicDetail.totalViews + 1
                    )
                    putExtra(COMMENT_NUM_KEY, commentCount)
                    putExtra(LIKE_NUM_KEY, likeCount)
                    putExtra(IS_LIKE_KEY, contentBinding?.likeImage?.isSelected ?: false)
                }
                setResult(Activity.RESULT_OK, intent)
            }
        }
        super.finish()
    }

    //关注圈子
    @SingleClick
    fun focusCircle(view: View) {
        if (!NetworkHelper.isNetworkAvailable) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        // The view is disabled before the permission check so further taps are ignored while the
        // follow action runs.
        view.isEnabled = false
        viewModel.forumBean?.let {
            CalendarScheduleHelper.permissionCheck(
                this,
                ForumActionInvoker(this, it, view, 0),
                ResultFunction(this, it, view, 0),
                false
            )
        }
    }


    //关注作者
    @NeedLogin
    fun followPostAuthor(data: CommunityUserInfoResp, view: View) {
        if (!checkNetWorkAvailableShowToast()) {
            return
        }

        // A non-numeric followStatus is logged and reported as a failure without calling the
        // server.
        if (!StringUtil.isNumeric(data.followStatus)) {
            GCLog.e(
                "PostDetailActivity",
                " followPostAuthor : followStatus FormatException "
            )
            showToast(R.string.pin_fail)
            return
        }

        // A status of 0 or 1 sends a follow request and shows the notify dialog; any other number
        // sends an unfollow.
        if ((data.followStatus!!.toInt()) == 0
            || (data.followStatus!!.toInt()) == 1
        ) {
            NotifyDialogHelper.showNotifyDialogOnFolRes(
                3000,
                this,
                ReportArgsHelper,
                type,
            )
            viewModel.followPostAuthor(data.user?.userId, true, view)
        } else {
            viewModel.followPostAuthor(data.user?.userId, false, view)
        }
    }

    override fun getBottomBlurViewId(): Int {
        return R.id.bottom_input_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.post_detail_blur_base_layout
    }

    /**
     * Each new manager is also kept in layoutManager.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostDetailRcyLinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        ).also { layoutManager = it }
    }

    override fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {

        // Uses the whole content view when frame_blur_container is not in the layout.
        return super.getLoadingAndRetryManager(
            contentView.findViewById<View>(R.id.frame_blur_container) ?: contentView
        )
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return binding.frameBlurContainer.swipeRefreshLayout
    }

    override fun initBlurLayout(contentView: View): View {
        binding.apply {
            activity = this@PostDetailActivity
            // contentBinding stays null until this point, which is why every use goes through ?.
            contentBinding = frameBlurBottom
            val returnView = setBottomBlurView(
                frameBlurContainer.root,
                hnBlurBottomContainer,
            )
            VagueUtils.setVague(
                hnBlurPattern, vMask,
                frameBlurContainer.recyclerView,
                this@PostDetailActivity,
                returnView
            )
        }
        setMRootView(contentView)
        return binding.root
    }

    override fun initData() {
        super.initData()
        //初始化数据源
        viewModel.initPlaceholderData()
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Each stream gets its own PostDetailFunction index from 0 to 12, each used once. A new
        // stream needs an unused index.
        viewModel.postLiveData.observe(this, Observer(PostDetailFunction(this, 0)))
        viewModel.upCommentLiveData.observe(this, Observer(PostDetailFunction(this, 4)))
        viewModel.subCommentLiveData.observe(this, Observer(PostDetailFunction(this, 5)))
        viewModel.commentLiveData.observe(this, Observer(PostDetailFunction(this, 6)))
        viewModel.followStatusLiveData.observe(this, Observer(PostDetailFunction(this, 7)))
        viewModel.votePostResultLiveData.observe(this, Observer(PostDetailFunction(this, 8)))
        viewModel.voteCommentResultLiveData.observe(this, Observer(PostDetailFunction(this, 9)))
        viewModel.deleteCommentResultLiveData.observe(this, Observer(PostDetailFunction(this, 10)))
        viewModel.sendCommentResultLiveData.observe(this, Observer(PostDetailFunction(this, 11)))
        viewModel.sendCommentFailLiveData.observe(this, Observer(PostDetailFunction(this, 12)))
        viewModel.commentIndexLiveData.observe(this, Observer(PostDetailFunction(this, 1)))
        viewModel.voteResultLiveData.observe(this, Observer(PostDetailFunction(this, 2)))
        viewModel.circleFollowResult.observe(this, Observer(PostDetailFunction(this, 3)))

        //圈子关注变化广播
        XEventBus.observe(this,  FORUM_FOLLOW_CHANGE_KEY, false, PostDetailObserver(this, 0))
        //用户关注变化广播
        XEventBus.observe(this, USER_FOLLOW_CHANGE_KEY, false, PostDetailObserver(this, 1))
        //安装数量发生变化
        XEventBus.observe(this, "installed_count_changed", false, PostDetailObserver(this, 2))
    }

    /**
     * Missing extras fall back to defaults: topicId and commentId become "", mainCommentId becomes
     * true, and the flags become false. Always returns true.
     */
    override fun initParam(): Boolean {
        intent?.let {
            isJumpComment = it.getBooleanExtra("is_jump_comment", false)
            //设置帖子id
            viewModel.topicId = it.getStringExtra("key_post_id") ?: ""
            viewModel.commentId = it.getStringExtra("key_comment_id") ?: ""
            viewModel.mainCommentId = it.getBooleanExtra("key_is_main_comment_id", true)
            isHideGameCard = it.getBooleanExtra("is_hide_game_card", false)
            viewModel.postBean = IntentUtils.safeGetSerializableExtra(
                it, "key_post_bean", PostBean::class.java
            )
            val deeplinkUri = IntentUtils.safeGetStringExtra(it, "deep_link_uri")
            mUri = DeepLinkUtils.uriStrToUri(deeplinkUri)
            // browse_task is null when there is no deep link or the link lacks that parameter.
            mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        }
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.previousAssId = ReportArgsHelper.from_ass_id
        mSafeUdId = SafeIdHelper.safeUdId
        return true
    }

    private companion object {

        /**
         * 回复是否成功状态
         */
        private const val IS_REPLY = "is_replay"

        /**
         * 帖子浏览量
         */
        private const val VIEW_NUM_KEY = "VIEW_NUM"

        /**
         * 帖子评论量
         */
        private const val COMMENT_NUM_KEY = "COMMENT_NUM"

        /**
         * 帖子点赞量
         */
        private const val LIKE_NUM_KEY = "like_num"

        /**
         * 是否点赞
         */
        private const val IS_LIKE_KEY = "is_like_post"
        private const val FORUM_FOLLOW_CHANGE_KEY = "forum_follow_change"
        private const val USER_FOLLOW_CHANGE_KEY = "user_follow_change"

        /**
         * 需要带回结果数据的请求code
         */
        const val REQ_CODE_FROM_TOPIC_LIST = 3

    }
}
