package com.hihonor.bu_community.forum.activity

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.bu_community.widget.layoutManager.PostDetailRcyLinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.MessageLogger

@NBSInstrumented
class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(), ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private var recyclerView: HwRecyclerView? = null
    private var mAdapter: PostDetailAdapter? = null

    // 是否打开过用户列表页面
    private var isOpenQueryUserListsActivity = false
    private var jumpAppointComment = false

    private var mLastNavigationBarHeight: Int = 0

    // 悬浮卡片展示状态
    private var floatCardVisible = false

    private var headBean: PostHeadBean? = null
    private var layoutManager: PostDetailRcyLinearLayoutManager? = null

    private fun onFollowChanged(change: FollowChangeBean) {
        // Ignores events whose pageHashCode equals this activity's hashCode. Only changes for the
        // post author's userId are applied.
        if (change.pageHashCode == hashCode()) return
        val headerName = getPostHeadBean()?.topicDetail?.createUser?.user?.userId
        if (change.id != headerName) return
        headBean?.topicDetail?.createUser?.followStatus = change.state
        PostDetailHelper.setFollowUserState(binding.followPostAuthorBtn, StringUtil.parseInt(headBean?.topicDetail?.createUser?.followStatus))
    }

    private fun onInstalledGuideList(downloadInfos: List<DownloadInfoTransfer>) {
        runCatching {
            if (downloadInfos.isNotEmpty()) {
                // Filters a copy, so the caller's list is left unchanged.
                val newList = ArrayList(downloadInfos)
                val list1 = InstalledGuideSPManager.getAllInstalledGuideClickShow()
                if (!list1.isNullOrEmpty()) {
                    // Removes every entry whose pkgName appears in the stored click-show list.
                    val it = newList.iterator()
                    while (it.hasNext()) {
                        val info = it.next()
                        for (pk in list1) {
                            if (info.pkgName == pk) {
                                it.remove()
                                break
                            }
                        }
                    }
                }
                if (newList.isNotEmpty()) {
                    // Uses INVISIBLE so the floating card keeps its layout space while the guide
                    // dialog is shown with true.
                    if (floatCardVisible) {
                        binding.guideDialog.layoutFloat.visibility = View.INVISIBLE
                        showGuideDialog(newList, true)
                    } else {
                        showGuideDialog(newList, false)
                    }
                }
            }
        }.onFailure { e -> MessageLogger.logMessage("installed msg = ", e.message, "PostDetailActivity") }
    }

    private fun onBackNavClick() {
        onBackNavBtnClick()
    }

    private fun loadUpCommentList() {
        viewModel.getUpCommentList()
    }

    private fun ignoreItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 不处理列表项点击
    }

    private fun onMoreClick(view: View) {
        showMore(view)
    }

    private fun onWindowInsetsApplied(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        onApplyWindowInsetsListener()
        // Returns CONSUMED, so the insets are not passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    @Suppress("UNCHECKED_CAST")
    private fun isPlaceholderData(): Boolean {
        // Returns false when the live data is not a list or has no head bean.
        val items = viewModel.postLiveData.value as? List<*> ?: return false
        val headData = getPostHeadBean(items as List<BaseNode>)
        val headDataBean: PostHeadBean = headData ?: return false
        return headDataBean.isPlaceholderData()
    }

    private fun jumpAppointComment() {
        // Posted so the scroll runs after the messages already queued on the view.
        recyclerView?.post { scrollToAppointComment() }
    }

    private fun scrollToAppointComment() {
        val adapter = mAdapter ?: return
        // Does nothing when the list is empty or no commentId was given.
        if (adapter.data.isEmpty() || viewModel.commentId.isNullOrBlank()) return
        adapter.data.forEachIndexed { index: Int, etn: BaseNode ->
            // 寻找到跳转的评论
            if (etn is PostCommentBean && etn.postId == viewModel.locationMainCommentId) {
                layoutManager?.scrollToPositionWithOffset(index, 0)
                /*
                * 如果不是跳转到一级评论，而是跳转到某条子评论，那么需要自动展开更多子评论
                * */
                if (!viewModel.isMainCommentId()) {
                    // Auto-expansion only happens when the comment has more than one reply.
                    if (!etn.posts.isNullOrEmpty() && etn.posts!!.size > 1) {
                        // The 200 ms delay gives the row time to be laid out after the scroll. If
                        // the row view is not bound yet, the click is skipped.
                        recyclerView?.postDelayed({ performCommentMoreClick(adapter, index) }, 200)
                    }
                }
                return
            }
        }
        // Reached only when no comment matched.
        barCommentClick(false)
    }

    private fun performCommentMoreClick(adapter: PostDetailAdapter, index: Int) {
        adapter.getViewByPosition(index, R.id.comment_more_text)?.performClick()
    }

    private fun jumpReportPage(etn: PostCommentBean?) {
        // Needs a logged-in user. Minor and child accounts return without reporting or navigating.
        if (!CommunityLoginHelper.loginJudge()) return
        if (MinorsModeSetting.minorsAccount || MinorsModeSetting.childMode) {
            return
        }
        if (etn == null) {
            viewModel.reportClick(CommReportBean.PostClick.REPORT_POST)
        } else {
            viewModel.reportClick(CommReportBean.PostClick.REPORT_COMMENT, etn.postId)
        }
        val req = ReportReq()
        req.forumId = headBean?.topicDetail?.forumId
        req.topicId = headBean?.topicDetail?.topicId
        // A null comment means the post itself is reported, against its author.
        req.reportUserId = if (etn == null) {
            //举报帖子
            headBean?.topicDetail?.createUser?.user?.userId
        } else {
            //举报评论
            etn.createUser?.userId
        }
        req.postId = etn?.postId
        CommunityNavHelper.toCommunityReportActivity(this, req)
    }

    private fun longTextSharedElement(names: MutableList<String>, sharedElements: MutableMap<String, View>, pos: Int, name: String) {
        //先找到下标R.id.post_detail_image_layout对应的View
        var targetIndex = -1
        mAdapter?.data?.forEachIndexed { index, node ->
            if (node is PostDetailContentBean && node.itemType == 2 && node.images?.getOrNull(pos)?.imagePath == node.value) {
                targetIndex = index
            }
        }
        // Both collections are always cleared. They get the single name and view only when the row
        // view is found.
        if (targetIndex >= 0) {
            val view: View? = recyclerView?.layoutManager?.findViewByPosition(targetIndex)?.findViewById(R.id.post_detail_image_layout)
            if (view != null) {
                names.clear()
                names.add(name)
                sharedElements.clear()
                sharedElements.put(name, view)
            } else {
                names.clear()
                sharedElements.clear()
            }
        } else {
            names.clear()
            sharedElements.clear()
        }
    }

    private fun setQueryUserListsOpened() {
        isOpenQueryUserListsActivity = true
    }

    /**
     * 跳到某个位置
     */
    private fun moveToPosition(n: Int) {
        val lm = layoutManager ?: return
        val rcy = recyclerView ?: return
        val top = lm.findFirstVisibleItemPosition()
        val bottom = lm.findLastVisibleItemPosition()
        // At or above the first visible item it jumps; within the visible range it scrolls
        // smoothly; below the range it jumps and then scrolls smoothly.
        if (n <= top) {
            // 如果目标项在第一个可见项之前，则滚动到目标项可见位置
            rcy.scrollToPosition(n)
        } else if (n <= bottom) {
            // 如果目标项在可见项之间，则让它滚动到屏幕的第一个可见项位置
            smoothScrollToPosition(rcy, n)
        } else {
            //如果目标项在最后一个可见项之后，则先定位到目标项，再平滑滚动到顶部
            rcy.scrollToPosition(n)
            // Posted so the smooth scroll starts after the jump has been laid out.
            rcy.post { smoothScrollToPosition(rcy, n) }
        }
    }

    private fun smoothScrollToPosition(rcy: HwRecyclerView, n: Int) {
        RecyclerViewHelper.smoothScrollItemToTop(rcy, n)
    }

    private fun focusInputAfterResult() {
        // Reset first, so the input is focused only once per return from the user list.
        isOpenQueryUserListsActivity = false
        contentBinding?.inputEdit?.apply {
            requestFocus()
        }
        KeyboardHelper.showSoftInput(contentBinding?.inputEdit)
    }

    /**
     * 底部容器沉浸适配
     */
    private fun onApplyWindowInsetsListener() {
        val navigationBarHeight = getNavigationBarHeight()
        val hnBlurBottomContainer = binding.hnBlurBottomContainer
        // Skips work when the height is unchanged, so repeated inset callbacks don't rebuild the
        // padding each time.
        if (navigationBarHeight == mLastNavigationBarHeight) {
            return
        }
        // Takes off the previously added bar height and adds the new one, so insets never stack.
        // With bottom padding 40, a last height of 0 and a new height of 48, the padding becomes
        // 88. If the height later becomes 30, it becomes 88 - 48 + 30 = 70.
        hnBlurBottomContainer.setPaddingRelative(
            hnBlurBottomContainer.paddingStart, hnBlurBottomContainer.paddingTop, hnBlurBottomContainer.paddingEnd, hnBlurBottomContainer.paddingBottom - mLastNavigationBarHeight + navigationBarHeight
        )
        mLastNavigationBarHeight = navigationBarHeight
    }

    private fun refreshAdapterOnConfigChange() {
        mAdapter?.onConfigChange()
        // Rebinds every row after the adapter has reacted to the configuration change.
        mAdapter?.notifyDataSetChanged()
    }

    private fun onVoteSubmit(voteBean: VoteBean, voteOptions: ArrayList<String>) {
        viewModel.userVote(voteOptions, voteBean.ballotConfig?.ballotId)
        viewModel.voteClick(voteBean, voteOptions)
    }

    private fun processDownLoadEvent(eventId: String) {
        val appDetail = viewModel.mAppDetailInfo ?: return
        val appInfo = TransToAppInfoHelper.transAppInfo(appDetail)
        // Both report holders get the app id before the click is handled.
        ReportArgsHelper.app_id = appDetail.apkId
        XReportParams.BusinessParams.app_id = appDetail.apkId
        // Falls back to 0 when the download button has no app info.
        appInfo.buttonShowType = binding.guideDialog.btnDownload.mAppInfoBean?.buttonShowType ?: 0
        dealDownloadClick(appInfo, eventId)
    }
}
