package com.hihonor.bu_community.forum.activity

import android.net.Uri
import android.os.CountDownTimer
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.widget.layoutManager.PostDetailRcyLinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@Suppress("ALL")
@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    enum class SwitchPanelStatus {
        STATUS_DEFAULT, // 默认状态
        STATUS_INPUT_KEYBOARD // 展示键盘状态
    }

    private var recyclerView: HwRecyclerView? = null

    private var layoutManager: PostDetailRcyLinearLayoutManager? = null

    /**
     * 适配器
     */
    private var mAdapter: PostDetailAdapter? = null

    var postGameCardData: PostGameCardBean? = null

    /**
     * 刷新列表
     */
    private var listPageHelper: ComListPageHelper<BaseNode, PostDetailAdapter>? = null

    /**
     * 底部安装提示
     */
    private var installedGuide: InstalledGuideView? = null

    private var mSafeUdId: String? = null

    private var isOpenQueryUserListsActivity: Boolean = false

    /**
     * 是否首次 resume
     */
    private var isFirstResume = true

    private var headBean: PostHeadBean? = null

    private var playDetector: PagePlayDetector? = null

    /**
     * Returns null until postLiveData holds a post.
     */
    private fun getPostHeadBean(): PostHeadBean? {
        return viewModel.postLiveData.value?.let { getPostHeadBean(it) }
    }

    /**
     * Starts at -1, the same "not found" value that removeFailComment rejects.
     */
    private var getSubCommentIndex = -1

    /**
     * 添加评论后至少等待 REMOVE_COMMENT_DELAY 毫秒再删除失败的评论
     * @param time 添加评论的耗时
     */
    private fun removeFailComment(time: Long, index: Int, commentBean: PostCommentBean? = null) {
        // -1 means no comment was found to remove, so this only logs the failure and leaves the
        // list unchanged.
        if (index == -1) {
            GCLog.e(TAG, "removeComment: not find remove index,$index,time=$time")
            return
        }
        // Removal must not happen sooner than REMOVE_COMMENT_DELAY after the comment was added. If
        // the add already took longer, remove now; otherwise wait out the rest. For example, time
        // = 200 gives a 400 ms delay. time = 600 also goes the delayed route, with a 0 ms delay.
        if (time > REMOVE_COMMENT_DELAY) {
            removeFailComment(index, commentBean)
        } else {
            // The delayed removal is posted on recyclerView, so when it is null the failed comment
            // is never removed.
            recyclerView?.postDelayed({
                removeFailComment(index, commentBean)
            }, (REMOVE_COMMENT_DELAY - time))
        }
    }

    private var headViewIndex: Int = -1

    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private var switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT

    /**
     * 帖子评论状态
     */
    private var replyStatus = ReplyStatus.REPLY_POST

    /**
     * 点赞数
     */
    private var likeCount: Int = 0

    /**
     * 主评论数
     */
    private var mainCommentCount: Int = 0

    /**
     * 评论数
     */
    private var commentCount: Int = 0

    /** 是否为游戏卡片帖子 */
    private var isGameCard: Boolean = false

    /** 是否隐藏游戏卡片  */
    private var isHideGameCard: Boolean = false

    /**
     * 是否跳转到指定评论
     */
    private var jumpAppointComment = false
    private var UNFOLLOW_STATUS = 1
    private val mMentionUserIds: MutableList<Int> = mutableListOf()
    private val mMentionString: MutableList<String> = mutableListOf()
    private var mLastNavigationBarHeight: Int = 0
    private var scrolledDistance = 0

    private var mCountDownTimer: CountDownTimer? = null

    private val FOLLOWED_STATUS = 0

    private lateinit var picFileBeans: ArrayList<PicFileBean>

    private val hideThreshold = 0

    /** 是否评论成功 */
    private var isReplay: Boolean = false

    /** 是否选择照片 */
    private var isSelectPhoto = false

    private var fromPageType = ""
    private var fromPageId = ""

    /** 是否滚动到对应评论 */
    private var isJumpComment = false

    /** 是否未通过审核 */
    private var isNotApproved = false
    private var bottomContainerPaddingBottom = 0

    private var floatCardVisible = false

    private val mOneSecond = 1000L
    private val mDownTime: Long = 60
    private var mBrowseTask: String? = null
    private var mUri: Uri? = null
    private val type: Int = 0

    companion object {
        private const val TAG = "PostDetailActivity"

        const val KEY_IS_MAIN_COMMENT_ID = "key_is_main_comment_id"

        const val KEY_COMMENT_ID = "key_comment_id"

        const val KEY_POST_ID = "key_post_id"

        const val KEY_POST_BEAN = "key_post_bean"

        const val POST_DELAY_500 = 500L

        /**
         * Minimum time, in milliseconds, between adding a comment and removing it after a failure.
         */
        const val REMOVE_COMMENT_DELAY = 600L
    }

    override fun getAdapter(): PostDetailAdapter {
        recyclerView?.let {
            // recyclerView has to be set before the adapter is requested. Otherwise no detector is
            // built, and the adapter gets null or whatever detector an earlier call left. Each
            // call builds a new detector and replaces the previous one.
            playDetector = PagePlayDetector(
                this,
                it,
                netConnectStateLiveData = BaseConfigMonitor.netConnectStateLiveData,
                wifiStateLiveData = BaseConfigMonitor.wifiStateLiveData,
                activityHashCode = hashCode(),
                false
            )
        }
        return PostDetailAdapter(
            playDetector
        )
    }

    override fun onItemClick(item: BaseNode, position: Int) {
        // The qualified super picks ComListPageCallback's implementation, which the class needs
        // because it also inherits from the activity base class.
        super<ComListPageCallback>.onItemClick(item, position)
    }
}
