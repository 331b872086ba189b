package com.hihonor.bu_community.forum.activity

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import unnamed.MultiClickListener
import unnamed.PostDetailClickListener

class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var headBean: PostHeadBean? = null
    private var replyStatus = ReplyStatus.REPLY_POST

    private var switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT
    private var contentBinding: PostDetailBottomLayoutBinding? = null
    private lateinit var picFileBeans: ArrayList<PicFileBean>
    private var mAdapter: PostDetailAdapter? = null

    /**
     * 用户昵称列表
     */
    private val mMentionString: MutableList<String> = ArrayList()

    /**
     * 用户id列表
     */
    private val mMentionUserIds: MutableList<Int> = ArrayList()

    /**
     * 是否跳转指定评论
     */
    private var jumpAppointComment = false
    private var isSelectPhoto = false
    private var mainCommentCount = 0
    private var isReplay = false // 是否回复键盘状态
    private var isNotApproved = false // 是否审核中
    private var isGameCard = false
    private var floatCardVisible = false

    private var scrolledDistance = 0

    enum class SwitchPanelStatus {
        /**
         * 默认
         */
        STATUS_DEFAULT,

        /**键盘模式 */
        STATUS_INPUT_KEYBOARD
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun supportBlurTopAndBottomBar(): Boolean = true

    /**
     * 设置帖子数据
     *
     * @param head 头部数据
     */
    fun setData(head: PostHeadBean?) {
        // Nothing is stored until both the head and the adapter exist, so a call made before the
        // adapter is set leaves headBean unchanged.
        if (head == null) return
        val adapter = mAdapter ?: return
        headBean = head
        // 设置论坛ID和作者ID
        viewModel.forumId = head.topicDetail.forumId ?: ""
        viewModel.ownerId = head.topicDetail.createUser?.user?.userId ?: ""
        // 设置主评论数量
        mainCommentCount = head.mainCommentCount
        updateVoteIcon(head.topicDetail.isVote)
        updateVoteTotal(head.topicDetail.postTotalVotes)
        updateCommentCount(head.commentCount)
        // Up-fetch is turned on only when opened for a specific comment. Loading earlier items
        // then starts after the head's own items (head.headCount).
        if (viewModel.commentId.isNotEmpty()) {
            jumpAppointComment = true
            adapter.upFetchModule.isUpFetchEnable = true
            // 跳转到指定评论
            adapter.upFetchModule.startUpFetchPosition = head.headCount
        } else {
            adapter.upFetchModule.isUpFetchEnable = false
        }
        binding.followPostAuthorBtn.visibility = View.VISIBLE
        val createUser = head.topicDetail.createUser
        createUser?.user?.let { userBean ->
            // 设置论坛信息
            viewModel.forumBean = head.circleForum
            // 加载用户头像
            GlideHelper.loadCircleImage(
                this,
                binding.postUserHeaderImage,
                userBean.headImg,
                R.drawable.header_default
            )
            binding.postUserHeaderImage.contentDescription = userBean.userName
            val postUserHeaderImage = binding.postUserHeaderImage
            val onClickListener = PostDetailClickListener(head, this)
            postUserHeaderImage.setOnClickListener(onClickListener)
            // 检查是否显示"特"标识
            if (userBean.isShowSpecial && !TextUtils.isEmpty(userBean.groupUrl)) {
                // A visible group icon takes room from the name: 7 ems on a phone-width column, 12
                // otherwise, and 30 when no icon is shown.
                if (UIColumnHelper.isPhoneColumn()) {
                    binding.postUserNameText.maxEms = 7
                } else {
                    binding.postUserNameText.maxEms = 12
                }
                binding.imgGroup.visibility = View.VISIBLE
                GlideHelper.loadImage(this, binding.imgGroup, userBean.groupUrl)
            } else {
                binding.postUserNameText.maxEms = 30
                binding.imgGroup.visibility = View.GONE
                binding.tvGroupName.visibility = View.GONE
            }
            // The separator-stripped name is checked, so a name made only of digits and separators
            // keeps its left-to-right order in an RTL layout.
            if (LayoutHelper.isRtl(AppContext.appContext) &&
                StringUtil.isNumeric(
                        StringUtil.replaceSpacialChar(userBean.userName, "")
                    )
            ) {
                // 如果当前是RTL语言布局且用户名是由数字组成，给文本控件重新设置下文本方向
                binding.postUserNameText.textDirection = View.TEXT_DIRECTION_LTR
            }
            // 显示用户名
            binding.postUserNameText.text = userBean.userName
            // The badge view is hidden when the icon URL is null or empty. The load call still
            // runs with that value.
            binding.hivBadgePostDetail.visibility =
                if (userBean.badge?.badge?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideHelper.loadImage(
                this,
                binding.hivBadgePostDetail,
                userBean.badge?.badge?.icon
            )
            val hivBadgePostDetail = binding.hivBadgePostDetail
            val multiClickListener = MultiClickListener(7, userBean, head)
            hivBadgePostDetail.setOnClickListener(multiClickListener)
            if (!TextUtils.isEmpty(userBean.groupName)) {
                binding.tvGroupName.text = userBean.groupName
                binding.tvGroupName.visibility = View.VISIBLE
            } else {
                binding.tvGroupName.visibility = View.GONE
            }
            // 设置关注按钮状态
            PostDetailHelper.setFollowUserState(
                binding.followPostAuthorBtn,
                StringUtil.parseInt(head.topicDetail.createUser?.followStatus)
            )
            binding.followPostAuthorBtn.setOnClickListener(
                PostDetailClickListener(this, head)
            )
            if (userBean.userId != CommunityUserInfoManager.getInstance().userId) {
                binding.followPostAuthorBtn.visibility = View.VISIBLE
            } else {
                binding.followPostAuthorBtn.visibility = View.GONE
            }
            // 控制软键盘显示隐藏
            val checkStatus = head.topicDetail.checkStatus ?: "0"
            if (checkStatus != "0") {
                isNotApproved = true
                // 审核中不可回复
                contentBinding?.inputBg?.visibility = View.GONE
                contentBinding?.replyCommentRlBottom?.visibility = View.GONE
                contentBinding?.clickPanelGroup?.visibility = View.GONE
            } else {
                isNotApproved = false
                contentBinding?.inputBg?.visibility = View.VISIBLE
                // A logged-in user gets the last panel status back. A guest always gets the
                // default panel.
                if (GcAccountManager.isUserLogin()) {
                    switchPanelMode(switchPanelStatus)
                } else {
                    switchPanelModeDefault()
                }
            }
            if (userBean.userId != CommunityUserInfoManager.getInstance().userId) {
                binding.ivMore.visibility = View.VISIBLE
            }
        }
    }

    override fun setStatusBar() {
        // Bars are styled only in dark mode. fitsSystemWindows is false because the blurred top
        // and bottom bars draw under the system bars.
        if (isDarkMode) {
            ImmersionBar.with(this)
                .fitsSystemWindows(!supportBlurTopAndBottomBar())
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fullScreen(false).init()
        }
    }

    fun setGameCard(gameCard: Boolean) {
        isGameCard = gameCard
    }

    fun setFloatCardVisible(visible: Boolean) {
        floatCardVisible = visible
    }

    /**
     * 点击切换到键盘模式
     */
    @AopKeep
    @NeedLogin
    fun switchPanelClick() {
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            // Placeholder content returns before any report or reply state change, so nothing is
            // reported for it.
            if (isPlaceholderData()) {
                GCLog.i("PostDetailActivity", "switchPanelClick(): isPlaceholderData = true, return")
                return
            }
            // While a comment is uploading, only a "sending" toast is shown and the panel stays as
            // it is.
            if (viewModel.isUploadCommenting) {
                showToast(R.string.sending)
                return
            }
            viewModel.reportSendComment()
            viewModel.reportClick(CommReportBean.PostClick.COMMENT_EDIT)
            // Replying to the post clears any comment target and both indices (-1) left on
            // REPLY_POST by an earlier reply.
            this.replyStatus = ReplyStatus.REPLY_POST
            replyStatus.commentBean = null
            replyStatus.subCommentBean = null
            replyStatus.absoluteParentIndex = -1
            replyStatus.absoluteSubIndex = -1
            switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
        } else {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        }
    }

    /**
     * 设置不同状态下的UI布局和交互行为
     *
     * @param status 面板模式 SwitchPanelStatus
     */
    private fun switchPanelMode(status: SwitchPanelStatus) {
        // The minors check is repeated here because setData also calls this. It blocks even a
        // switch back to the default panel and leaves switchPanelStatus unchanged.
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }
        // A post still under review returns silently, without storing the requested status.
        if (isNotApproved) {
            return
        }
        GCLog.i("PostDetailActivity", "switchPanelMode status = $status ,currentStatus = $switchPanelStatus")
        // The status is stored before the UI changes, so a later setData call with a logged-in
        // user applies it again.
        switchPanelStatus = status
        when (status) {
            SwitchPanelStatus.STATUS_DEFAULT -> {
                switchPanelModeDefault()
            }

            SwitchPanelStatus.STATUS_INPUT_KEYBOARD -> {
                contentBinding?.clickPanelGroup?.visibility = View.GONE
                contentBinding?.replyCommentRlBottom?.visibility = View.VISIBLE
                updateSelectImgViewClickable()
                updatePictureVisible()
                // Focus goes to the input before the keyboard is requested, so the keyboard
                // attaches to that field.
                contentBinding?.inputEdit?.requestFocus()
                showKeyboard(contentBinding?.inputEdit)
            }
        }
        // 更新输入框提示文字
        val tips: String = when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                setActivityTitle(R.string.Write_comments)
                getString(R.string.post_detail_to_sendComment)
            }
            ReplyStatus.REPLY_COMMENT -> {
                setActivityTitle(R.string.gc_reply_to_comments)
                getString(R.string.subcomment_hint).format(
                    replyStatus.commentBean?.createUser?.userName
                )
            }
            ReplyStatus.REPLY_SUB_COMMENT -> {
                setActivityTitle(R.string.gc_reply_to_comments)
                getString(R.string.subcomment_hint).format(
                    replyStatus.subCommentBean?.createUser?.userName
                )
            }
        }
        contentBinding?.inputEdit?.hint = tips
        // The default panel always shows the post-details title, replacing the title set for the
        // reply type above.
        if (status == SwitchPanelStatus.STATUS_DEFAULT) {
            setActivityTitle(R.string.gc_post_details)
        }
        // Every switch drops the typed draft. The mention name and id lists are cleared with it so
        // they stay in step with the empty text.
        mMentionUserIds.clear()
        mMentionString.clear()
        contentBinding?.inputEdit?.setText("")
        updateSendBtnAlpha()
    }

    fun setSelectPhoto(selectPhoto: Boolean) {
        isSelectPhoto = selectPhoto
    }

    fun setReplay(replay: Boolean) {
        isReplay = replay
    }

    fun setPicFileBeans(picFileBeans: ArrayList<PicFileBean>) {
        this.picFileBeans = picFileBeans
    }

    fun setScrolledDistance(scrolledDistance: Int) {
        this.scrolledDistance = scrolledDistance
    }
}
