package com.hihonor.bu_community.forum.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    /**
     * Tracks which bottom panel is shown. It starts at STATUS_DEFAULT with the click panel
     * visible.
     */
    private var switchPanelStatus: SwitchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT
    private var commentCount = 0
    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private val FOLLOWED_STATUS = 1
    private var UNFOLLOW_STATUS = 0

    private var mAdapter: PostDetailAdapter? = null

    private var picFileBeans: ArrayList<PicFileBean> = arrayListOf()
    private var installedGuide: InstalledGuideView? = null
    private var isNotApproved = false

    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD
    }

    // 关注论坛的结果
    private fun updateFollowState(followResult: Boolean) {
        val forum = viewModel.forumBean ?: return
        // false maps to UNFOLLOW_STATUS (0) and true to FOLLOWED_STATUS (1), matching the values
        // stored in forum.followStatus.
        val followStatus = if (!followResult) UNFOLLOW_STATUS else FOLLOWED_STATUS
        // The adapter is not refreshed when the status has not changed.
        if (followStatus == forum.followStatus) return
        forum.followStatus = followStatus
        mAdapter?.notifyDataSetChanged()
    }

    private fun updateVoteIcon(isVote: Boolean) {
        val contentBinding = this.contentBinding ?: return
        if (isVote) {
            // The selected state switches the like image between its drawables. The count colour
            // follows the same state.
            contentBinding.likeImage.isSelected = isVote
            contentBinding.likeCountText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.post_card_like
                )
            )
        } else {
            contentBinding.likeImage.isSelected = isVote
            contentBinding.likeCountText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.textColorPrimary
                )
            )
        }
    }

    private fun updateCommentCount(totalComments: Int) {
        commentCount = totalComments
        // Zero and negative totals both show "0". Positive totals go through the wan formatter.
        if (totalComments > 0) {
            contentBinding?.commentCountText?.text =
                DiffLanguageMatchNumUtils.formatNumberToWan(totalComments)
        } else {
            contentBinding?.commentCountText?.text = "0"
        }
        // The comment icon is reset on every count update.
        contentBinding?.commentImage?.setImageResource(R.drawable.ic_comment_post_detail_reply)
    }

    private fun setVote(bean: PostCommentBean, position: Int) {
        val isVote = bean.isVote()
        if (isVote) {
            bean.setIsVote("0")
            // A null totalVotes stays null. A non-numeric totalVotes makes toInt() throw.
            val count = bean.totalVotes?.let {
                (it.toInt() - 1).toString()
            }
            bean.totalVotes = count
        } else {
            bean.setIsVote("1")
            val count = bean.totalVotes?.let {
                (it.toInt() + 1).toString()
            }
            bean.totalVotes = count
        }
        // The "local_refresh_like" payload lets the adapter rebind only the like part of that row.
        mAdapter?.notifyItemChanged(position, "local_refresh_like")
    }

    private fun sharedElementCallback(
        mNames: List<String>?,
        mSharedElements: Map<String, View>?
    ) {
        if (mNames != null && mNames.size > 0 && mSharedElements != null) {
            // The !! throws if the string lookup returns null.
            val shotIndex = AppContext.getString(com.hihonor.gamecenter.bu_base.R.string.app_shot_img)!!
            val name = mNames[0]
            // The first shared-element name is the shot-image string prefix plus an image index,
            // so "<prefix>3" gives 3. Any name whose remainder is not an integer gives -1 instead
            // of throwing.
            val imagePosition = runCatching {
                name.replace(shotIndex, "").toInt()
            }.getOrDefault(-1)
            // Topic type "10" is a dynamic post
            if (viewModel.topicType == "10") {
                dynamicPostSharedElement(mNames, mSharedElements, imagePosition, name)
            } else {
                longTextSharedElement(mNames, mSharedElements, imagePosition, name)
            }
        }
    }

    // Opens the web page for urlType 4, otherwise the game detail page
    private fun setGameDataClick(gameCardBean: PostGameCardBean?, activity: PostDetailActivity, view: View) {
        // This enter call is paired with the exit call at the end of the method. There is no
        // return in between, so every normal path reaches the exit.
        NBSActionInstrumentation.onClickEventEnter(view)
        // The click is reported and navigation happens only for a game card with a positive apkId.
        if (gameCardBean != null && gameCardBean.gameData != null && gameCardBean.gameData!!.apkId > 0) {
            activity.viewModel.reportFloatDownloadClick()
            val apkInfoDto = gameCardBean.gameData
            apkInfoDto?.let {
                GCLog.i("PostDetailActivity", "app urlType = ${apkInfoDto.urlType}")
                if (apkInfoDto.urlType == 4) {
                    val webCard = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    webCard.S("key_web_url", apkInfoDto.url)
                    webCard.S("key_web_title", apkInfoDto.apkName)
                    webCard.N("key_is_inside", true)
                    webCard.S("key_channel_info", apkInfoDto.channelInfo)
                    webCard.S("key_ext_channel_info", apkInfoDto.extraChannelInfo)
                    with(GoRouterHelper) { webCard.safeGo() }
                } else {
                    val detailCard = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                    detailCard.P(apkInfoDto.apkId, "refId")
                    detailCard.S("lastPageCode", ReportPageCode.PostDetails.code)
                    detailCard.S("packageName", apkInfoDto.pName)
                    detailCard.S("key_channel_info", apkInfoDto.channelInfo)
                    detailCard.S("key_ext_channel_info", apkInfoDto.extraChannelInfo)
                    with(GoRouterHelper) { detailCard.safeGo() }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    private fun setInstallButton() {
        viewModel.mAppDetailInfo?.let {
            // Runs on the IO dispatcher in the view model's scope, so it is cancelled when the
            // view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                installButtonCoroutine(it, this@PostDetailActivity)
            }
        }
    }

    private fun showGuideDialog(
        downloadInfos: ArrayList<DownloadInfoTransfer>,
        isInterrupt: Boolean
    ) {
        if (downloadInfos.isEmpty()) {
            return
        }
        // Only the first entry is checked. If its package name or app name is empty, no guide is
        // shown.
        if (downloadInfos[0].pkgName.isEmpty() || downloadInfos[0].appName.isEmpty()) {
            return
        }
        installedGuide?.let {
            it.setData(downloadInfos, reportActivityParams())
            it.visibility = View.VISIBLE
        }
        if (isInterrupt) {
            // The float layout appears 6 s later, and only for an interrupted download.
            binding.guideDialog.layoutFloat.postDelayed({
                binding.guideDialog.layoutFloat.visibility = View.VISIBLE
            }, 6000L)
        }
    }


    private fun setGuideDialogLayout() {
        val rl = binding.guideView.layoutParams as FrameLayout.LayoutParams
        val bottomHeight = this.getNavigationBarHeight()
        val defaultMargin = AppContext.appContext.resources
            .getDimensionPixelSize(R.dimen.compat_width_height_56dp)
        val defaultMargin2 = AppContext.appContext.resources
            .getDimensionPixelSize(R.dimen.compat_width_height_8dp)
        val marginBottom = bottomHeight + defaultMargin + defaultMargin2
        // Worked example at 3x density with a 100 px navigation bar: 100 + 168 (56dp) + 24 (8dp) -
        // 60 (20dp) = 232 px. When the post is not approved, another 168 px is taken off, giving
        // 64 px.
        rl.bottomMargin =
            (if (isNotApproved) marginBottom - AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_56dp) else marginBottom) - AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_20dp)
    }

    private fun showMore(
        target: View,
        isShowDeleteBtn: Boolean = false,
        postCommentBean: PostCommentBean? = null,
        position: Int? = null
    ) {
        val jumpReport = arrayListOf<String>()
        // On a comment, report is offered only when someone other than the current user wrote it.
        // With no comment bean, report is always offered.
        if (postCommentBean != null) {
            if (postCommentBean.createUser?.userId != CommunityUserInfoManager.getInstance().userId) {
                jumpReport.add(getString(R.string.title_report))
            }
        } else {
            jumpReport.add(getString(R.string.title_report))
        }
        if (isShowDeleteBtn) {
            jumpReport.add(getString(R.string.Delete))
        }
        val currentActivity = this
        val adapter = TextPopupWindowAdapter(currentActivity, jumpReport)
        val listPopupWindow = GcListPopupWindow(currentActivity)
        listPopupWindow.setDataAdapter(adapter)
        listPopupWindow.isModal = true
        listPopupWindow.setOnItemClickListener { _, _, i, _ ->
            when (adapter.getItem(i)) {
                getString(R.string.title_report) -> {
                    jumpReportPage(postCommentBean)
                }

                else -> {
                    // Delete needs the bean and its position. Without either, the tap only
                    // dismisses the popup.
                    if (isShowDeleteBtn && postCommentBean != null && position != null) {
                        deleteSubCommentShowDialog(postCommentBean, position, target)
                    }
                }
            }
            listPopupWindow.dismiss()
        }
        listPopupWindow.anchorView = target
        listPopupWindow.setHorizontalOffset(getOffsetHorizontal())
        MagicSystemBlurManager.setMenuBlurEnabled(target, true)
        listPopupWindow.show()
    }

    @AopKeep
    @NeedLogin
    private fun switchPanelMode(status: SwitchPanelStatus) {
        // The branch follows the current state, not the argument. Each call toggles between the
        // default panel and the keyboard input panel.
        when (switchPanelStatus) {
            SwitchPanelStatus.STATUS_DEFAULT -> {
                // An unapproved post never leaves the default panel.
                if (isNotApproved) {
                    return
                }
                switchPanelStatus = SwitchPanelStatus.STATUS_INPUT_KEYBOARD;
                contentBinding?.clickPanelGroup?.visibility = View.GONE
                contentBinding?.replyCommentRlBottom?.visibility =
                    View.VISIBLE
                // Shows the keyboard on the input field, passing 200.
                showKeyboard(contentBinding?.inputEdit, 200)
                if (contentBinding?.likeCountText?.text.isNullOrEmpty())
                    contentBinding?.likeCountText?.visibility = View.GONE
                setActivityTitle(R.string.send_content)
            }

            SwitchPanelStatus.STATUS_INPUT_KEYBOARD -> switchPanelModeDefault()
        }
    }


    private fun switchPanelModeDefault() {
        // In minors mode, a toast is shown and the state stays STATUS_INPUT_KEYBOARD, so the input
        // panel remains open.
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        } else {
            // Unapproved posts keep the current panel unchanged.
            if (isNotApproved) {
                return
            }
            switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT
            contentBinding?.clickPanelGroup?.visibility =
                View.VISIBLE
            contentBinding?.replyCommentRlBottom?.visibility =
                View.GONE
            hideKeyboard(contentBinding?.inputEdit)
            if (contentBinding?.likeCountText?.text.isNullOrEmpty())
                contentBinding?.likeCountText?.visibility = View.GONE
            setActivityTitle(R.string.gc_post_details)
        }
    }

    private fun updateSendBtnAlpha() {
        val mContent = contentBinding?.inputEdit?.text?.trim()
        // The send button is dimmed when the trimmed text is empty and no picture is attached.
        // Only the alpha changes here; clickability does not.
        if (TextUtils.isEmpty(mContent) && picFileBeans.isEmpty()) {
            contentBinding?.sendBtn?.alpha = 0.38f
        } else {
            contentBinding?.sendBtn?.alpha = 1.0f
        }
    }

    private fun updateSelectImgViewClickable() {
        // The picker is disabled as soon as one picture is held, so it cannot add more until the
        // list is empty again.
        if (picFileBeans.isNotEmpty()) {
            contentBinding?.selectImg?.alpha = 0.38f
            contentBinding?.selectImg?.isClickable = false
        } else {
            contentBinding?.selectImg?.alpha = 1.0f
            contentBinding?.selectImg?.isClickable = true
        }
    }

    private fun updatePictureVisible() {
        if (picFileBeans.isNotEmpty()) {
            contentBinding?.imgShow?.visibility = View.VISIBLE
            contentBinding?.iconDelete?.visibility =
                View.VISIBLE
        } else {
            contentBinding?.imgShow?.visibility = View.GONE
            contentBinding?.iconDelete?.visibility =
                View.GONE
        }
    }
}
