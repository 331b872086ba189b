/*
 * Shows one community post as a scrollable list of head, content, vote, game-card and comment
 * nodes. From it the user can vote, follow the author or forum, report, and reply with text,
 * @-mentions and one uploaded picture. View-model LiveData reaches the adapter through
 * initLiveDataObserve, which also fills shared fields such as headBean, the like and comment
 * counters and the float-card flags. A reply starts when a click handler fills a ReplyStatus
 * constant and calls switchPanelMode; sendCommentOriginal then shows a temporary comment through
 * createTempComment and refreshComment before the request runs. On success the comment page
 * holding the reply is reloaded and refreshComment swaps in the server row; on failure
 * sendCommentFail removes the temporary row, and follow changes are broadcast on XEventBus tagged
 * with this page's hash code so each page ignores its own events.
 */
package com.hihonor.bu_community.forum.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.bean.PictureSelectParams
import com.hihonor.bu_community.bean.detail.PostHeadBean
import com.hihonor.bu_community.bean.detail.PostVoteBean
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.net.login.CommunityLoginHelper
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommReportBean
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.bu_community.util.CommunityPictureSelectUtil
import com.hihonor.bu_community.util.PostDetailHelper
import com.hihonor.bu_community.widget.MultiPostEditText
import com.hihonor.bu_community.widget.layoutManager.PostDetailRcyLinearLayoutManager
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.bean.PostBean
import com.hihonor.gamecenter.base_net.bean.PostCommentBean
import com.hihonor.gamecenter.base_net.bean.PostDetailBannerBean
import com.hihonor.gamecenter.base_net.bean.PostDetailContentBean
import com.hihonor.gamecenter.base_net.bean.PostEmptyCommentBean
import com.hihonor.gamecenter.base_net.bean.PostGameCardBean
import com.hihonor.gamecenter.base_net.data.VoteBean
import com.hihonor.gamecenter.base_net.provider.netProvider
import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_net.request.RequestCreatePostReq
import com.hihonor.gamecenter.base_net.response.CommentDetailResp
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.player.PagePlayDetector
import com.hihonor.gamecenter.base_ui.view.GcListPopupWindow
import com.hihonor.gamecenter.base_ui.view.TextPopupWindowAdapter
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.VoteHelper
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.FollowChangeBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.ext.safeAddData
import com.hihonor.gamecenter.bu_base.ext.safeRemoveAt
import com.hihonor.gamecenter.bu_base.loadretry.LoadingAndRetryManager
import com.hihonor.gamecenter.bu_base.manager.InstalledGuideSPManager
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.preview.XImageDetailFragment
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.CommunityNavHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.DiffLanguageMatchNumUtils
import com.hihonor.gamecenter.bu_base.uitls.PictureSelectorHelper
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.VagueUtils
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.ComListVideoPlayerView
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.gamecenter.bu_base.widget.XProgressButton
import com.hihonor.gamecenter.bu_base.widget.dialog.NotifyDialogHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewUtils
import com.hihonor.gamecenter.com_utils.utils.SafeIdHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.com_utils.utils.safeAdd
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.MagicSystemBlurManager
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper
import unnamed.MessageLogger

/**
 * Acts both as the hosting activity and as the ComListPageCallback handed to ComListPageHelper in
 * initView. The list adapter, layout manager, refresh and load-more hooks below are therefore
 * supplied by this same object, and the helper is built with it as both owner and callback.
 */
@Suppress("ALL")
@NBSInstrumented
class PostDetailActivity :
    BasePostDetailDownloadActivity<PostDetailDataViewModel, PostDetailBlurBaseLayoutBinding>(),
    ComListPageCallback<BaseNode, PostDetailAdapter> {

    /**
     * STATUS_DEFAULT shows the click panel group with the like and comment counters;
     * STATUS_INPUT_KEYBOARD hides that group, shows the reply row and raises the soft keyboard.
     * switchPanelMode is the main switch; switchPanelModeDefault and the keyboard-hide listener
     * also write STATUS_DEFAULT directly.
     */
    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD,
    }

    /**
     * Assigned in initView from the blurred container's list and null before that, so getAdapter,
     * the scrolling helpers and every delayed post reach it through a null check.
     */
    private var recyclerView: HwRecyclerView? = null

    override fun getRecyclerView(): HwRecyclerView? = recyclerView

    /**
     * Filled as a side effect of getLayoutManager. moveToPosition and scrollToAppointComment
     * return without scrolling while it is still null.
     */
    private var layoutManager: PostDetailRcyLinearLayoutManager? = null

    /**
     * 适配器
     */
    private var mAdapter: PostDetailAdapter? = null

    /**
     * Game card node last accepted by setGameData, which only stores cards whose game has a
     * positive apkId. refreshItem reads its brief, order info and download count to build the
     * float card's info line.
     */
    internal var postGameCardData: PostGameCardBean? = null

    /**
     * 刷新列表
     */
    private var listPageHelper: ComListPageHelper<BaseNode, PostDetailAdapter>? = null

    /**
     * 底部安装提示
     */
    private var installedGuide: InstalledGuideView? = null

    /**
     * Read once in initParam and passed into the browse report parameters that
     * extReportParamHashMap builds.
     */
    private var mSafeUdId: String? = null

    /**
     * True while the mention picker opened from the input box is on screen. The keyboard-hide
     * listener returns early while it is set, so the input is not collapsed to default mode when
     * the keyboard drops for the picker; focusInputAfterResult clears it after a picked user has
     * been inserted.
     */
    private var isOpenQueryUserListsActivity: Boolean = false

    /**
     * 是否首次 resume
     */
    private var isFirstResume = true

    /**
     * Head node from the latest post data, stored by setData. Reply placeholders, comment jumps,
     * reporting, post voting, forum navigation and finish() all return early or skip work while it
     * is null, so a non-null value means real post data has arrived at least once.
     */
    private var headBean: PostHeadBean? = null

    /**
     * Video autoplay controller created in getAdapter. It stays null if recyclerView was not yet
     * assigned when getAdapter ran, and the adapter is then built without one; autoPlay, clickPlay
     * and stopPlay are all called through null checks.
     */
    private var playDetector: PagePlayDetector? = null

    /**
     * Reads the head straight from the view model's current post list rather than from headBean,
     * so it answers even before setData has run or when setData returned early without an adapter.
     */
    private fun getPostHeadBean(): PostHeadBean? {
        return viewModel.postLiveData.value?.let { getPostHeadBean(it) }
    }

    /**
     * Adapter index of the comment whose remaining replies were requested by the more-text click;
     * -1 means nothing is pending. The subCommentLiveData observer uses it to choose which row
     * receives the loaded replies and is expanded.
     */
    private var getSubCommentIndex: Int = -1

    /**
     * 添加评论后至少等待 REMOVE_COMMENT_DELAY 毫秒再删除失败的评论
     * @param time 添加评论的耗时
     */
    private fun removeFailComment(time: Long, index: Int, commentBean: PostCommentBean? = null) {
        // sendCommentFail passes -1 when indexOf cannot find the temporary comment in the adapter
        // data; in that case nothing is removed and only a log line is written.
        if (index == -1) {
            GCLog.e(TAG, "removeComment: not find remove index,$index,time=$time")
            return
        }
        // Keeps the sending placeholder visible for at least REMOVE_COMMENT_DELAY overall: a
        // failure reported after 200 ms posts the removal 400 ms later, while one reported after
        // 700 ms removes it at once.
        if (time > REMOVE_COMMENT_DELAY) {
            removeFailComment(index, commentBean)
        } else {
            recyclerView?.postDelayed({
                removeFailComment(index, commentBean)
            }, (REMOVE_COMMENT_DELAY - time))
        }
    }

    private var headViewIndex: Int = -1

    /**
     * Binding for the bottom input bar: input box, counters, like and comment icons, picture
     * preview and send button. It is assigned in initBlurLayout and again in initView, and every
     * other use goes through a null check.
     */
    private var contentBinding: PostDetailBottomLayoutBinding? = null

    /**
     * Mode last applied to the input bar. onBackPressed reads it to decide whether Back closes the
     * input or leaves the page, and setData re-applies it after each data refresh.
     */
    private var switchPanelStatus: SwitchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT

    /**
     * Refers to one of the shared ReplyStatus constants. Because enum constants are singletons,
     * the target comment, indices and temporary data stored on a constant persist until the next
     * click on that constant overwrites them, so every entry point sets all fields together.
     */
    private var replyStatus: ReplyStatus = ReplyStatus.REPLY_POST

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
    /**
     * Follow status written for a forum that is not followed; updateFollowState picks between it
     * and FOLLOWED_STATUS.
     */
    private var UNFOLLOW_STATUS = 1
    /**
     * Ids of users @-mentioned in the input, sent as mentionUsers for every reply target. It runs
     * parallel to mMentionString: the edit text's data listener removes and adds at the same
     * positions in both lists, so they must keep the same length and order.
     */
    private val mMentionUserIds: MutableList<Int> = mutableListOf()
    /**
     * Encoded mention strings built by AitStringUtil for each inserted user. getCommentText merges
     * them into the input text to form what is actually sent; switchPanelMode clears both lists
     * together with the text.
     */
    private val mMentionString: MutableList<String> = ArrayList<String>()
    /**
     * Navigation bar height already added to the bottom container's padding, so
     * onApplyWindowInsetsListener can apply only the change instead of stacking heights.
     */
    private var mLastNavigationBarHeight: Int = 0
    //滑动的距离
    var scrolledDistance = 0
        /**
         * scrolledDistance is added to by onScrolled only when a scroll moves against the float
         * card's current state, and is reset to 0 whenever the card is hidden or shown by
         * scrolling; setScrolledDistance can overwrite it.
         */
        private set

    /**
     * Auto-hide timer from downThreeSecondHide. It is cancelled before a new one starts, so only
     * one runs, and again in onPause.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Follow status for a followed forum. A forum_follow_change event from another page whose
     * state string equals this value marks the forum followed.
     */
    private val FOLLOWED_STATUS = 0

    //图片列表
    var picFileBeans: ArrayList<PicFileBean> = ArrayList()
        /**
         * Pictures uploaded for the reply, newest first because uploadResult inserts at index 0;
         * getPostHtmlString sends only element 0. sendCommentSuccess and deleteImage clear it,
         * while setPicFileBeans replaces the whole list.
         */
        private set

    //滑动隐藏和显示以上内容的阈值
    val hideThreshold = 20

    /** 是否评论成功 */
    private var isReplay: Boolean = false

    /** 是否选择照片 */
    private var isSelectPhoto = false

    /**
     * Source page type and id copied from the page parameters in onResume and reported together
     * with the visible time in onPause.
     */
    private var fromPageType: String = ""
    private var fromPageId: String = ""

    /**
     * Set from the is_jump_comment extra. On the first refresh with real data the load-more
     * preload count is halved and the list scrolls to the comment area 700 ms later, after which
     * the flag is cleared; barCommentClick also scrolls without opening the input while it is set.
     */
    private var isJumpComment: Boolean = false

    /** 是否未通过审核 */
    private var isNotApproved = false
    /**
     * Bottom padding of the blurred bottom container saved when the keyboard appears, just before
     * that padding is set to 0, and restored when the keyboard hides. It is 0 until the keyboard
     * has been shown once.
     */
    private var bottomContainerPaddingBottom = 0

    //悬浮卡片是否显示
    var floatCardVisible = false
        /**
         * Whether the game float card is shown. setGameData, the scroll listener, the auto-hide
         * timer, onInstalledGuideList and setFloatCardVisible change it; onFloatCardHide and
         * onFloatCardShow only change the view, so callers update this flag themselves.
         */
        private set

    /**
     * mOneSecond is the timer tick and mDownTime the base hide delay used by downThreeSecondHide.
     */
    private val mOneSecond: Long = 1000L
    private val mDownTime: Long = 3000L
    /**
     * browse_task value parsed from the deep link. Both it and mUri must be non-empty for
     * extReportParamHashMap to build browse parameters; otherwise the map is cleared.
     */
    private var mBrowseTask: String? = null
    private var mUri: Uri? = null
    /**
     * Passed unchanged to NotifyDialogHelper whenever the forum or the author is followed.
     */
    private val type: Int = 0

    companion object {
        private const val TAG = "PostDetailActivity"

        /**
         * Intent extra keys. startForResult, startPage and initParam use the same names as literal
         * strings, so these values must stay equal to those literals.
         */
        const val KEY_IS_MAIN_COMMENT_ID = "key_is_main_comment_id"

        const val KEY_COMMENT_ID = "key_comment_id"

        const val KEY_POST_ID = "key_post_id"

        const val KEY_POST_BEAN = "key_post_bean"

        const val POST_DELAY_500 = 500L

        const val REMOVE_COMMENT_DELAY = 600L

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

        /**
         * XEventBus keys. initLiveDataObserve and onDestroy also use the literal strings, which
         * must stay equal to these values for registration and removal to match.
         */
        private const val FORUM_FOLLOW_CHANGE_KEY = "forum_follow_change"

        private const val USER_FOLLOW_CHANGE_KEY = "user_follow_change"

        /**
         * 需要带回结果数据的请求code
         */
        const val REQ_CODE_FROM_TOPIC_LIST = 3

        /**
         * Opens this page for a result from an Activity or a Fragment. intentExtraQequestCode is
         * stored as the requestCode extra that finish() and the forum navigation check;
         * requestCode is only the platform request code. A target of any other type starts
         * nothing, and any exception while building or starting the intent is logged and
         * swallowed.
         */
        @JvmStatic
        fun startForResult(
            target: Any?,
            requestCode: Int,
            from: Context?,
            postId: String?,
            itemPosition: Int,
            previousPageCode: String?,
            previousAssCode: String?,
            previousAssId: String?,
            intentExtraQequestCode: Int,
            isJumpComment: Boolean = false,
            postBean: PostBean? = null,
        ) {
            if (target == null) {
                return
            }
            try {
                val intent = Intent(from, PostDetailActivity::class.java)
                val bundle = Bundle().apply {
                    putString("key_post_id", postId)
                    putInt("itemPosition", itemPosition)
                    putInt("requestCode", intentExtraQequestCode)
                    putString("key_previous_page_code", previousPageCode)
                    putString("key_previous_ass_code", previousAssCode)
                    putString("key_previous_ass_id", previousAssId)
                    putBoolean("is_jump_comment", isJumpComment)
                    // initParam reads the post bean back with IntentUtils.safeGetSerializableExtra
                    // and hands it to the view model.
                    putSerializable("key_post_bean", postBean)
                }
                intent.putExtras(bundle)

                if (target is Activity) {
                    target.startActivityForResult(intent, requestCode)
                } else if (target is Fragment) {
                    target.startActivityForResult(intent, requestCode)
                }
            } catch (e: Exception) {
                GCLog.e(TAG, "startForResult catch exception")
            }
        }

        /**
         * Starts this page, optionally targeting one comment. A non-empty commentId makes setData
         * enable upward fetching and schedule a scroll to that comment; isMainCommentId false also
         * makes scrollToAppointComment expand the target's replies. Failures are logged, not
         * thrown, and a null context starts nothing.
         */
        @JvmStatic
        fun startPage(
            from: Context?,
            postId: String?,
            commentId: String,
            isMainCommentId: Boolean,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            isHideGameCard: Boolean?,
            postBean: PostBean? = null,
            uriStr: String? = null,
        ) {
            from ?: return
            try {
                val toTargetPostDetailPage = Intent(from, PostDetailActivity::class.java)
                val extras = Bundle().apply {
                    putString("key_post_id", postId)
                    putString("key_comment_id", commentId)
                    putBoolean("key_is_main_comment_id", isMainCommentId)
                    putString("key_previous_page_code", previousPageCode)
                    putString("key_previous_ass_code", previousAssCode)
                    putString("key_previous_ass_id", previousAssId)
                    putSerializable("key_post_bean", postBean)
                    // Written only when given, so a null leaves initParam's default of false and
                    // the game card may appear.
                    isHideGameCard?.let { putBoolean("is_hide_game_card", it) }
                }

                // The deep link string travels outside the bundle; initParam parses it into mUri
                // and mBrowseTask for browse reporting.
                toTargetPostDetailPage.putExtra("deep_link_uri", uriStr)
                toTargetPostDetailPage.putExtras(extras)
                from.startActivity(toTargetPostDetailPage)
            } catch (throwable: Throwable) {
                GCLog.e(TAG, "startPage catch exception")
            }
        }

        /**
         * Same as the fuller startPage with an empty comment id and isMainCommentId true, so no
         * comment jump or upward fetch happens.
         */
        @JvmStatic
        fun startPage(
            from: Context?,
            postId: String?,
            previousPageCode: String,
            previousAssCode: String,
            previousAssId: String,
            isHideGameCard: Boolean?,
            postBean: PostBean? = null,
            uriStr: String? = null
        ) {
            startPage(
                from = from,
                postId = postId,
                commentId = "",
                isMainCommentId = true,
                previousPageCode = previousPageCode,
                previousAssCode = previousAssCode,
                previousAssId = previousAssId,
                isHideGameCard = isHideGameCard,
                postBean = postBean,
                uriStr = uriStr
            )
        }
    }

    /**
     * Builds the post detail adapter with a detector that manages video playback for this page's
     * list, keyed by this activity's hashCode and driven by the network and Wi-Fi state monitors.
     * A new detector replaces playDetector on every call.
     */
    override fun getAdapter(): PostDetailAdapter {
        recyclerView?.let {
            playDetector = PagePlayDetector(
                this,
                it,
                netConnectStateLiveData = BaseConfigMonitor.netConnectStateLiveData,
                wifiStateLiveData = BaseConfigMonitor.wifiStateLiveData,
                pageId = hashCode(),
                isSingleTarget = false
            )
        }
        return PostDetailAdapter(
            playDetector
        )
    }

    /**
     * Uses the interface's default handling; plain row taps are otherwise routed to
     * ignoreItemClick.
     */
    override fun onItemClick(item: BaseNode, position: Int) {
        super<ComListPageCallback>.onItemClick(item, position)
    }

    /**
     * Dispatches taps on views inside list rows by view id. It first resolves the tapped node into
     * commentBean, the top-level comment, and subCommentBean, the tapped reply if any, and moves
     * pos to the top-level comment's adapter index, so reply branches address the parent row. Most
     * branches show the minors-mode toast and stop when minors mode is on.
     */
    override fun onItemChildClick(data: BaseNode, view: View, position: Int) {
        super.onItemChildClick(data, view, position)
        val postCommentList = viewModel.postLiveData.value
        // Nothing is handled until the view model has published a non-empty post list.
        if (postCommentList == null || postCommentList.isEmpty()) {
            return
        }
        val pAdapter = mAdapter
        var pos = position
        var absoluteParentIndex = -1
        if (pAdapter != null) {
            // findParentNode yields the parent's adapter index for a reply row and -1 for a
            // top-level row.
            absoluteParentIndex = pAdapter.findParentNode(position)
        }
        var commentBean: PostCommentBean? = null
        var subCommentBean: PostCommentBean? = null
        if (absoluteParentIndex == -1) {
            // this is parent node
            commentBean = data as? PostCommentBean
        } else {
            // this is sub node
            subCommentBean = data as? PostCommentBean
            val parentNode =
                if (pAdapter == null) {
                    null
                } else {
                    pAdapter.data.getOrNull(absoluteParentIndex)
                }
            commentBean = parentNode as? PostCommentBean
            // From here on pos addresses the parent comment row, while position still addresses
            // the tapped reply itself.
            pos = absoluteParentIndex
        }

        when (view.id) {
            R.id.tv_focused_circle,
            R.id.tv_focus_circle -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                // Only following shows the notification prompt; both paths then go to focusCircle,
                // which sends the opposite of the forum's current follow state.
                if (view.id == R.id.tv_focused_circle) {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_UNFOCUS_CLICK.code)
                } else {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_FOCUS_CLICK.code)
                    NotifyDialogHelper.showNotifyDialogOnFolRes(
                        3000,
                        this@PostDetailActivity,
                        ReportArgsHelper,
                        type
                    )
                }
                focusCircle(view = view)
            }

            R.id.tv_from_circle,
            R.id.go_circle_text,
            R.id.post_detail_circle_layout,
            R.id.post_detail_forum_layout,
            R.id.tv_forum_name -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (headBean == null) {
                    return
                }
                // The three layout ids report a forum click with the row position; the two text
                // ids report a circle-name click instead.
                if (view.id == R.id.go_circle_text ||
                    view.id == R.id.post_detail_circle_layout ||
                    view.id == R.id.post_detail_forum_layout
                ) {
                    viewModel.reportForumClick(position)
                } else {
                    viewModel.reportCircleClick(ReportClickType.CIRCLE_FROM_NAME.code)
                }
                // When opened from the topic list, the view count plus one for this visit, the
                // comment and like counts and the like icon's state are forwarded to the forum
                // page; other callers only pass the forum id and name.
                if (getRequestCodeFromIntent() == REQ_CODE_FROM_TOPIC_LIST) {
                    CommunityNavHelper.toForumDetailActivity(
                        headBean?.topicDetail?.forumId ?: "",
                        headBean?.topicDetail?.forumName ?: "",
                        ReportPageCode.PostDetails.code, "", "",
                        topicId = viewModel.topicId,
                        viewNumber = (headBean?.topicDetail?.getTotalViews() ?: 0) + 1,
                        commentNumber = commentCount,
                        likeNumber = likeCount,
                        isLikePost = (contentBinding?.likeImage?.isSelected == true)
                    )
                } else {
                    CommunityNavHelper.toForumDetailActivity(
                        headBean?.topicDetail?.forumId ?: "",
                        headBean?.topicDetail?.forumName ?: "",
                        ReportPageCode.PostDetails.code, "", ""
                    )
                }
            }

            R.id.comment_more_btn -> {
                // Opens the report and delete menu for the parent comment of the tapped row, with
                // Delete offered when the comment's isShowDelete is set; position goes along for
                // the delete request.
                commentBean?.let { parent ->
                    showMore(view, parent.isShowDelete, parent, position)
                }
            }

            R.id.sub_comment_user_text,
            R.id.sub_comment_image_parent -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting) {
                    showToast(R.string.sending)
                    return
                }
                // Tapping the reply area under a comment targets its first reply, index 0 of
                // posts, so the input hint and replyer fields refer to that reply's author.
                commentBean?.let {
                    viewModel.reportReply(it.posts?.get(0))
                    // reply a sub comment
                    replyStatus = ReplyStatus.REPLY_SUB_COMMENT
                    replyStatus.commentBean = it
                    replyStatus.subCommentBean = it.posts?.get(0)
                    replyStatus.absoluteParentIndex = pos
                    replyStatus.absoluteSubIndex = 0
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.item_sub_comment_user_text,
            R.id.item_sub_comment_image_parent -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting) {
                    showToast(R.string.sending)
                    return
                }
                // Tapping a specific reply targets it, storing its adapter position as
                // absoluteSubIndex and the parent's index as absoluteParentIndex.
                subCommentBean?.let {
                    viewModel.reportReply(it)
                    // reply a sub comment
                    replyStatus = ReplyStatus.REPLY_SUB_COMMENT
                    replyStatus.commentBean = commentBean
                    replyStatus.subCommentBean = it
                    replyStatus.absoluteParentIndex = pos
                    replyStatus.absoluteSubIndex = position
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.comment_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting) {
                    showToast(R.string.sending)
                    return
                }
                // Deleted comments cannot be replied to, so the input stays closed for them.
                if (commentBean != null && !commentBean.isDeleteStatus) {
                    viewModel.reportReply(commentBean)
                    // reply a comment
                    replyStatus = ReplyStatus.REPLY_COMMENT
                    replyStatus.commentBean = commentBean
                    replyStatus.subCommentBean = null
                    replyStatus.absoluteParentIndex = pos
                    replyStatus.absoluteSubIndex = -1
                    switchPanelMode(SwitchPanelStatus.STATUS_INPUT_KEYBOARD)
                }
            }

            R.id.comment_user_image -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                commentBean?.let { data ->
                    viewModel.reportClick(CommReportBean.PostClick.COMMENT_HEAD_IMAGE)
                    UserInfoActivity.start(
                        this,
                        data.createUser!!.userId,
                        ReportPageCode.PostDetails.code,
                        "",
                        ""
                    )
                }
            }

            R.id.comment_praise_bg -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                commentBean?.let {
                    voteComment(it, position, view)
                }
            }

            R.id.comment_more_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting) {
                    showToast(R.string.sending)
                    return
                }
                if (commentBean == null) {
                    return
                }
                // When fewer replies are loaded than totalReplies reports, for example 2 of 5, the
                // rest are requested and the row expands once subCommentLiveData delivers; when
                // all are loaded, the row simply toggles between expanded and collapsed.
                if (commentBean.posts!!.size < commentBean.totalReplies.toInt()) {
                    getSubCommentIndex = position
                    // load sub comment
                    viewModel.getSubCommentList(commentBean)
                } else {
                    mAdapter?.expandOrCollapse(position)
                }
            }

            R.id.sub_comment_more_text -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (viewModel.isUploadCommenting) {
                    showToast(R.string.sending)
                    return
                }
                // Collapses the parent comment of the reply row that holds this collapse text.
                if (pos != -1) {
                    mAdapter?.collapse(pos)
                }
            }

            R.id.btn_vote -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                if (data is PostVoteBean) {
                    val voteBean = data.voteBean
                    // The checked options are sent; vote nodes with the same ballot id are updated
                    // from voteResultLiveData.
                    VoteHelper.userVote(voteBean) { voteList -> onVoteSubmit(voteBean, voteList) }
                }
            }

            R.id.iv_item_video_play,
            R.id.item_video_cover_image -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                (mAdapter?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)
                    ?.let {
                        val mVideoPlayer =
                            it.itemView.findViewById<ComListVideoPlayerView>(
                                R.id.gc_player_view
                            )
                        playDetector?.clickPlay(mVideoPlayer, position)
                    }
            }

            R.id.post_sub_comment_img,
            R.id.iv_post_sub_comment_img -> {
                if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
                    XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    return
                }
                // The image address is read from the view's tag under richtext_img_tag_key and
                // opened in the enlarged picture view.
                PictureSelectorHelper.clickImageViewEnlargePicture(
                    this,
                    view.getTag(R.id.richtext_img_tag_key) as String
                )
            }
        }
    }

    /**
     * Returns the first PostHeadBean in the list, or null when there is none; used for live
     * updates and for the view model's stored value.
     */
    private fun getPostHeadBean(data: List<BaseNode?>): PostHeadBean? {
        val head = data.find { it is PostHeadBean } ?: return null
        return head as? PostHeadBean
    }

    /**
     * Restores or removes a row after a failed send. With a bean, the parent comment at
     * commentIndex is rewritten from it, through setLastMainCommentData when it is the last row.
     * Without one, a temporary top-level comment is removed, or when it is the last row it is
     * replaced with the adapter's empty-comment bean or a new PostEmptyCommentBean. Adapter errors
     * are logged rather than thrown.
     */
    private fun removeFailComment(commentIndex: Int, deleteCommentBean: PostCommentBean?) {
        // Skipped once the activity is destroyed, since this can run from a delayed post.
        if (ContextUtils.isDestroy(this)) {
            return
        }
        val postECommentAdapter = mAdapter ?: return
        runCatching {
            if (deleteCommentBean != null) {
                if (postECommentAdapter.data.size - 1 == commentIndex) {
                    postECommentAdapter.setLastMainCommentData(commentIndex, deleteCommentBean)
                } else {
                    postECommentAdapter.setData(commentIndex, deleteCommentBean)
                }
            } else {
                if (postECommentAdapter.data.size - 1 == commentIndex) {
                    val itemBean = postECommentAdapter.emptyBean
                    postECommentAdapter.setLastMainCommentData(
                        commentIndex,
                        itemBean ?: PostEmptyCommentBean()
                    )
                } else {
                    postECommentAdapter.removeAt(commentIndex)
                }
            }
        }.getOrElse {
            LogRegistryHelper.logError("removeComment: =", it.message, "PostDetailActivity")
        }
    }

    /**
     * Horizontal offset for the more-menu popup: the magic_dimens_default_end dimension, negated
     * for right-to-left layouts, and 0 whenever the DeviceUtils device check returns true.
     */
    private fun getOffsetHorizontal(): Int {
        if (!com.hihonor.gamecenter.com_utils.utils.DeviceUtils.isHonorDevice()) {
            val dimension: Int = AppContext
                .getDimensionPixelOffset(R.dimen.magic_dimens_default_end)
            return if (com.hihonor.gamecenter.com_utils.utils.LayoutHelper.isRtl()) -dimension
            else dimension
        }
        return 0
    }

    /**
     * Shows the no-network toast and returns false when offline; every caller stops on false.
     */
    private fun checkNetWorkAvailableShowToast(): Boolean {
        if (!com.hihonor.gamecenter.com_utils.utils.NetworkHelper.isNetworkAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return false
        } else {
            return true
        }
    }

    /**
     * Merges the @-mention strings into the raw input text, producing the text that is actually
     * sent.
     */
    private fun getCommentText(): String {
        return AitStringUtil.getInstance().getAitContent(
            contentBinding?.inputEdit?.text, mMentionString
        )
    }

    /**
     * Reads the requestCode extra written by startForResult; -1 when absent, which makes finish()
     * skip setting a result.
     */
    private fun getRequestCodeFromIntent(): Int {
        return getIntent()?.getIntExtra("requestCode", -1) ?: -1
    }

    /**
     * Builds the on-screen placeholder for a reply being sent and passes it through
     * refreshComment. The placeholder is marked isTempData, dated with the synced server time,
     * shows the sending text where the IP location normally goes, and is owned by the logged-in
     * user. For a top-level reply it alone forms the response; for a reply to a comment it is
     * appended to the parent's posts and the parent forms the response.
     */
    private fun createTempComment(sendCommentBean: RequestCreatePostReq) {
        var commentBean: PostCommentBean? = null
        var subCommentBean: PostCommentBean? = null
        val tempCommentData: CommentDetailResp = CommentDetailResp()
        val posts: MutableList<PostCommentBean>? = ArrayList<PostCommentBean>()
        tempCommentData.posts = posts
        val bean: PostCommentBean = PostCommentBean()
        bean.isTempData = true
        var content: String? = sendCommentBean.postText
        if (content == null) content = ""
        bean.content = content
        bean.createDate = TimeManager.getSyncServerTimeMillis().toString()
        bean.isMainComment = replyStatus === ReplyStatus.REPLY_POST
        bean.createUser = CommunityUserInfoManager.instance.fullLoginResponseBean
        bean.publishIp = getResources().getString(R.string.sending)
        bean.isHost = CommunityUserInfoManager.isUserSelf(viewModel.ownerId)
        bean.isDelPurviewAlllowed = "1"
        // An expanded comment is collapsed before its replies change, as refreshComment does for
        // the last row, so its child rows leave the flat data while they are still its posts.
        if (replyStatus.commentBean?.isExpanded == true) {
            mAdapter?.collapse(replyStatus.absoluteParentIndex, false)
        }

        when (replyStatus) {
            ReplyStatus.REPLY_POST -> tempCommentData.posts?.add(bean)

            ReplyStatus.REPLY_COMMENT -> {
                commentBean = replyStatus.commentBean
                if (commentBean == null) return
                // A null or empty reply list is replaced first, so the append below starts from a
                // real list.
                if (commentBean.posts?.isEmpty() != false) {
                    commentBean.posts = ArrayList<PostCommentBean>()
                }
                // Only a direct reply raises totalReplies, for example "4" becomes "5"; an
                // unparsable value counts as 0 and becomes "1".
                commentBean.totalReplies =
                    (StringUtil.parseInt(commentBean.totalReplies, 0) + 1).toString()
                // The plus operator builds a new list with the old replies followed by the
                // placeholder, so the placeholder is always last; sendCommentFail depends on that
                // position.
                commentBean.posts = commentBean.posts.orEmpty() + bean
                tempCommentData.posts?.add(commentBean)
            }

            ReplyStatus.REPLY_SUB_COMMENT -> {
                // For a reply to a reply the parent is still replyStatus.commentBean; the
                // replied-to reply only supplies reply2User.
                subCommentBean = replyStatus.commentBean
                if (subCommentBean == null) return
                if (subCommentBean.posts?.isEmpty() != false) {
                    subCommentBean.posts = ArrayList<PostCommentBean>()
                }
                val parentSubBean = replyStatus.subCommentBean
                bean.reply2User = parentSubBean?.createUser
                subCommentBean.posts = subCommentBean.posts.orEmpty() + bean
                tempCommentData.posts?.add(subCommentBean)
            }
        }
        // Stored on the shared enum constant, so sendCommentFail, which later receives that same
        // constant, can find and undo the placeholder.
        replyStatus.tempCommentData = (tempCommentData)
        refreshComment(tempCommentData)
    }

    /**
     * Returns the first game card node in the list, or null.
     */
    private fun getPostGameBean(data: List<BaseNode>): PostGameCardBean? {
        for (item in data) {
            if (item is PostGameCardBean) {
                return item as PostGameCardBean?
            }
        }
        return null
    }

    /**
     * Linear search by postId; returns null when the response does not contain the comment, and
     * refreshComment then stops.
     */
    private fun getCommentById(commentId: String, commentList: List<PostCommentBean>): PostCommentBean? {
        for (bean in commentList) {
            if (bean.postId == commentId) {
                return bean
            }
        }
        return null
    }

    // Appends the first uploaded picture to the text as an img tag
    private fun getPostHtmlString(text: String): String {
        // picFileBeans[0] is the newest upload, because uploadResult inserts at the front; with no
        // picture the text is sent unchanged.
        return if (picFileBeans.isNullOrEmpty()) text
        else "$text<img src='${picFileBeans[0].serverUrl}'>"
    }

    /**
     * Handles the bottom bar's comment icon: reports the click, then either scrolls so the comment
     * area comes up or, when it is already reachable, opens the input. headBean.headCount is used
     * as the adapter index to scroll to.
     */
    private fun barCommentClick(isPopupKeyboard: Boolean) {
        viewModel.reportClick(CommReportBean.PostClick.COMMENT_COUNT)
        val headBean: PostHeadBean? = this.headBean
        val headPosition: Int
        if (headBean == null) return
        val indices: IntArray? = RecyclerViewHelper.getVisibleItem(recyclerView, false)
        if (indices == null) return
        headPosition = headBean.headCount
        // A pending jump from is_jump_comment always scrolls and never opens the input.
        if (isJumpComment) {
            moveToPosition(headPosition)
            return
        }
        val lastVisibleItemPosition: Int = indices[indices.size - 1]
        val hwRecyclerView = recyclerView
        val isHasNext: Boolean = hwRecyclerView?.canScrollVertically(1) == true
        // Scrolls when the target row is not visible, every visible row is at or above it, and the
        // list can still scroll down. With rows 0 to 3 visible and target 6 it scrolls; with rows
        // 4 to 9 visible the target is on screen and it falls through.
        if (!indices.toList().contains(headPosition) &&
            lastVisibleItemPosition <= headPosition &&
            isHasNext
        ) {
            moveToPosition(headPosition)
            return
        }
        // Only once the comment area is in view does the tap open the input, by clicking the panel
        // text, which runs that view's own click handling.
        if (isPopupKeyboard) {
            contentBinding?.clickPanelText?.performClick()
        }
    }

    /**
     * Confirms deletion. On confirm it checks the network, disables the tapped view and the
     * comment's delete flag so repeated taps do nothing, then asks the view model to delete the
     * comment at that position; deleteCommentResultLiveData re-enables them.
     */
    private fun deleteSubCommentShowDialog(
        comment: PostCommentBean,
        position: Int,
        view: View
    ) {
        DialogCustomFragment.Builder()
            .setRedPositiveBtn(true)
            .setContent(R.string.comment_delete_dialog_tip)
            .setNegative(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.zy_cancel))
            )
            .setPositive(
                LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.Delete))
            )
            .setRedPositiveBtn(true)
            .isCancelable(true)
            .setOnClickPositiveListener(object : DialogBtnClick {
                override fun onClick(dialog: DialogCustomFragment) {
                    dialog.dismiss()
                    if (!this@PostDetailActivity.checkNetWorkAvailableShowToast()) {
                        return
                    }

                    view.isEnabled = false
                    comment.deleteBtnEnabled = false
                    val userId: String = comment.postId
                    viewModel.deleteComment(userId, position)
                }
            })
            .build()
            ?.showInActivity(this)
    }

    /**
     * Restarts a one-shot timer that hides the float card if it is still shown when the timer
     * ends; the previous timer is cancelled first, so only one runs.
     */
    private fun downThreeSecondHide() {
        mCountDownTimer?.cancel()
        val countDown: CountDownTimer =
            object : CountDownTimer(mDownTime + mOneSecond, mOneSecond) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    if (floatCardVisible) {
                        val layoutFloat = binding.guideDialog.layoutFloat
                        onFloatCardHide(layoutFloat)
                        floatCardVisible = false
                    }
                }
            }
        mCountDownTimer = countDown.start()
    }

    /**
     * Maps the returning shared-element name to the banner image at imagePosition inside the
     * banner row's nested list. When no banner row exists, that row or image has no laid-out view,
     * or the position is -1, both the name list and the map are emptied, so the transition runs
     * without a shared element.
     */
    private fun dynamicPostSharedElement(
        names: MutableList<String>,
        sharedElements: MutableMap<String, View>,
        imagePosition: Int,
        sharedName: String
    ) {
        val adapter: PostDetailAdapter? = this.mAdapter
        val data: MutableList<BaseNode>? = adapter?.data
        var bannerPosition: Int? = null
        bannerPosition =
            if (adapter == null || data == null) {
                null
            } else {
                val indexOfFirst: Int = data.indexOfFirst { it is PostDetailBannerBean }
                indexOfFirst
            }
        if (bannerPosition == null || bannerPosition == -1) {
            names.clear()
            sharedElements.clear()
            return
        }
        val childLayout: View? = recyclerView
            ?.layoutManager
            ?.findViewByPosition(bannerPosition)
        val bannerRecyclerView: RecyclerView? = childLayout
            ?.findViewById(R.id.recycler_view_banner)
        val firstItem: View? = bannerRecyclerView
            ?.layoutManager
            ?.findViewByPosition(imagePosition)
        val firstBannerView: View? = firstItem
            ?.findViewById(R.id.iv_banner_img)
        if (firstBannerView == null) {
            names.clear()
            sharedElements.clear()
            return
        }
        names.clear()
        names.add(sharedName)
        sharedElements.clear()
        sharedElements[sharedName] = firstBannerView
    }

    /**
     * Builds browse-task parameters for the given event id only when both the browse task and the
     * deep link are present; otherwise clears the map so no earlier values are reported. The map
     * is created once and cleared before each fill.
     */
    private fun extReportParamHashMap(eventId: String?) {
        if (TextUtils.isEmpty(mBrowseTask) || TextUtils.isEmpty(mUri?.toString())) {
            clearExtReportParamMap()
            return
        }
        if (mExtActivityReportParamMap == null) {
            mExtActivityReportParamMap = ConcurrentHashMap()
        }
        mExtActivityReportParamMap?.clear()
        activityBrowseExtReportParamMap(
            mBrowseTask,
            mUri?.toString(),
            mSafeUdId,
            mExtActivityReportParamMap,
            eventId
        )
    }

    //关注圈子
    @SingleClick
    fun focusCircle(view: View) {
        // Toggles the forum follow state. The view is disabled first to block repeat taps, and
        // both callbacks given to CalendarScheduleHelper.permissionCheck send the same follow
        // request with the negated isFollowing value.
        if (!NetworkHelper.isNetworkAvailable()) {
            showToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        view.isEnabled = false
        viewModel.forumBean?.let {
            CalendarScheduleHelper.permissionCheck(
                this,
                { _ -> viewModel.circleFollowForum(!it.isFollowing, view) },
                { viewModel.circleFollowForum(!it.isFollowing, view) },
                false
            )
        }
    }

    /**
     * Wires every view-model result and both event-bus keys to the UI. Inside the post observer
     * the order matters: setData runs first so headBean, counters and jump flags are ready before
     * reporting, jumping and setList.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Null nodes are dropped before the head and game card are looked up.
        viewModel.postLiveData.observe(this) { it ->
            val data = it?.filterNotNull() ?: return@observe
            val postHeadBean = getPostHeadBean(data)
            setData(postHeadBean)
            GCLog.i(TAG, "postDetailActivity isHideGameCard = $isHideGameCard")
            if (!isHideGameCard) {
                val postGameBean = getPostGameBean(data)
                setGameData(postGameBean)
            }

            viewModel.updateIsHost(data)

            // Visits are reported and jump and preload settings applied only on a pull or page
            // refresh that carries real data, not on the placeholder list shown while loading.
            if (viewModel.isPullOrPageRefresh() && (postHeadBean == null || !postHeadBean.isPlaceholderData)) {
                extReportParamHashMap("8810230001")
                viewModel.reportVisit(mExtActivityReportParamMap)

                // A jump to comments halves the preload count and scrolls after 700 ms; posts
                // under review skip the jump, since their input bar is hidden.
                if (isJumpComment && !isNotApproved) {
                    mAdapter?.loadMoreModule?.preLoadNumber = viewModel.getLoadPageSize() / 2
                    recyclerView?.postDelayed({
                        barCommentClick(false)
                        isJumpComment = false
                    }, 700) // 滑动到评论区域
                } else {
                    mAdapter?.loadMoreModule?.preLoadNumber = viewModel.getLoadPageSize()
                }
                // jumpAppointComment posts the scroll, so it runs after setList below has put the
                // new rows into the adapter.
                if (jumpAppointComment) {
                    jumpAppointComment = false
                    jumpAppointComment()
                }

                // Ends the refresh indicator only for the refresh types checked above.
                listPageHelper?.stopRefresh()
            }
            // Only the first node is checked; when it is a Forum with related item ids they become
            // the view model's gameId.
            val iterator = data[0]

            if (iterator is Forum) {
                val value = iterator as? Forum ?: return@observe
                if (value.relatedItemIds?.isNotEmpty() == true) {
                    viewModel.gameId = value.relatedItemIds ?: ""
                }

            }
            // Replaces the whole list with the new nodes, then starts autoplay for visible videos.
            mAdapter?.setList(data)
            playDetector?.autoPlay()
            // Load-more stays off while the placeholder head is shown and comes back with real
            // data.
            mAdapter?.loadMoreModule?.isEnableLoadMore = !(postHeadBean != null && postHeadBean.isPlaceholderData)
        }

        // Inserts an earlier page of comments fetched by the upward-fetch listener; ignored before
        // head data or rows exist.
        viewModel.upCommentLiveData.observe(this) { allPageBean ->
            if (allPageBean == null || allPageBean.posts.isNullOrEmpty() || headBean == null) {
                return@observe
            }

            if (mAdapter?.data?.isEmpty() == true) {
                return@observe
            }
            val childCount = mAdapter?.data?.size ?: 0
            val headerCount = headBean?.headCount ?: 0
            if (headerCount <= childCount) {
                // 添加上拉的评论数据
                if (!allPageBean.posts.isNullOrEmpty()) {
                    // The page is inserted at index headCount + 1; for example headCount 3 inserts
                    // at index 4.
                    mAdapter?.addData((headBean?.headCount ?: 0) + 1, allPageBean.posts ?: mutableListOf())
                }
                // Upward fetching stops once the delivered page index is empty, unparsable or at
                // most 1, as no earlier page remains.
                if (allPageBean.pageIndex == null || allPageBean.pageIndex?.isEmpty() == true || StringUtil.parseInt(allPageBean.pageIndex, -1) <= 1) {
                    // 第一页上拉默认加载所有评论全部移除上拉更多 pageIndex == "1" 或者是为空 pageIndex 依旧是空的
                    mAdapter?.upFetchModule?.isUpFetchEnable = false
                }
            }
        }


        // Delivers the remaining replies requested by the more-text click. The row is skipped when
        // it is out of range, no longer a comment or already expanded; otherwise its posts are
        // replaced with the non-null replies and it is expanded.
        viewModel.subCommentLiveData.observe(this) { allPageBean ->
            if (getSubCommentIndex != -1) {
                if (getSubCommentIndex < (mAdapter?.data?.size ?: 0)) {
                    val comment: PostCommentBean? = mAdapter?.getItemOrNull(getSubCommentIndex) as? PostCommentBean
                    if (comment == null || comment.isExpanded) {
                        return@observe
                    }
                    val oldComment: PostCommentBean? =
                        mAdapter?.getItemOrNull(getSubCommentIndex) as? PostCommentBean
                    if (oldComment != null) {
                        oldComment.posts = allPageBean?.filterNotNull()
                    }
                    mAdapter?.expand(getSubCommentIndex)
                }
            }
        }

        // A normal comment page goes to listPageHelper with the current request type; an empty
        // page is passed as null.
        viewModel.commentLiveData.observe(this) { resp ->
            listPageHelper?.setListData(
                if (!resp.posts.isNullOrEmpty()) resp.posts?.toMutableList<BaseNode>() else null,
                viewModel.getListDataType.type
            )
        }

        // Author follow result: stores the new status on the head's creator, redraws the follow
        // button and broadcasts the change tagged with this page's hash code, so this page's own
        // listener skips it.
        viewModel.followStatusLiveData.observe(this) { followResult ->
            if (followResult != null) {
                headBean?.topicDetail?.createUser?.followStatus = followResult
                PostDetailHelper.setFollowUserState(
                    binding.followPostAuthorBtn,
                    StringUtil.parseInt(headBean?.topicDetail?.createUser?.followStatus)
                )
                val bean = FollowChangeBean(
                    headBean?.topicDetail?.createUser?.user?.userId,
                    followResult, this@PostDetailActivity.hashCode()
                )
                XEventBus.post("user_follow_change", bean)
            }
        }

        // Post like result: redraws the like icon from the stored state and, when a non-empty
        // total arrives, stores it on the head and updates likeCount and the bar text.
        viewModel.votePostResultLiveData.observe(this) { voteBean  ->
            headBean?.let {
                it.topicDetail.setIsVote(voteBean.voteState)
                updateVoteIcon(it.topicDetail.isVote_2)
            }
            voteBean.totalVotes?.let {
                if (it.isNotEmpty()) {
                    headBean?.topicDetail?.setPostTotalVotes(it)
                    updateVoteTotal(it.toInt())
                }
            }
            // 更新赞同按钮及数字
        }

        // Comment like result. The button is re-enabled either way. On success the server's state
        // and total replace the local ones; on failure setVote runs again and reverses the
        // optimistic toggle from voteCommentOriginal, so a total moved from 5 to 6 returns to 5.
        // Both paths redraw only the like part of the row.
        viewModel.voteCommentResultLiveData.observe(this) { voteBean ->
            val comment: PostCommentBean? = mAdapter?.getItemOrNull(voteBean.itemPosition) as? PostCommentBean
            if (comment == null) {
                return@observe
            }
            comment.voteBtnEnabled = true
            if (voteBean != null && voteBean.success == true) {
                comment.voteBtnEnabled = true
                comment.setIsVote(voteBean.voteState)
                comment.totalVotes = voteBean.totalVotes
                mAdapter?.notifyItemChanged(voteBean.itemPosition, "local_refresh_like")
            } else {
                setVote(comment, voteBean.itemPosition)
            }
        }

        // Comment delete result. Success sets the comment's status to "0", redraws it, collapses
        // its replies and lowers the comment count by one. Failure re-enables the more button
        // found at the item position shifted by the header view position.
        viewModel.deleteCommentResultLiveData.observe(this) { event ->
            val comment: PostCommentBean? = mAdapter?.getItemOrNull(event?.itemPosition ?: -1) as? PostCommentBean
            if (comment == null) {
                return@observe
            }
            comment.deleteBtnEnabled = true
            if (event != null && event.isSuccess()) {
                comment.status = "0"
                mAdapter?.notifyItemChanged(event.itemPosition)
                if (comment.isExpanded) {
                    mAdapter?.collapse(event.itemPosition)
                }
                isReplay = false
                commentCount--
                updateCommentCount(commentCount)
            } else {
                if (event != null) {
                    val adapterPosition = event.itemPosition + (mAdapter?.headerViewPosition ?: 0)
                    val holder = recyclerView?.findViewHolderForAdapterPosition(adapterPosition)
                    if (holder != null) {
                        val moreBtn: View? = holder.itemView?.findViewById(R.id.comment_more_btn)
                        moreBtn?.isEnabled = true
                    }
                }
            }
        }

        // A successful send resets the input and reloads the page holding the reply; isReplay is
        // returned to the caller in finish().
        viewModel.sendCommentResultLiveData.observe(this){ event ->
            sendCommentSuccess(event ?: "")
            isReplay = true
        }

        // A failed send undoes the placeholder for the current reply target; the event value is
        // the elapsed time passed on to removeFailComment.
        viewModel.sendCommentFailLiveData.observe(this) { event ->
            sendCommentFail(replyStatus,event)
        }

        // Reloaded comment page after a successful send; refreshComment replaces the placeholder
        // with the server's version.
        viewModel.commentIndexLiveData.observe(this) { allCommentBean ->
            if (allCommentBean != null && !allCommentBean.posts.isNullOrEmpty()) {
                refreshComment(allCommentBean)
            }
        }

        // Ballot result: every vote node with the same ballot id gets the new bean, with
        // totalBallotCount recomputed as the sum of item counts; items with 3 and 5 ballots give
        // 8.
        viewModel.voteResultLiveData.observe(this) { bean ->
            if (bean.isSuccess()) {
                mAdapter?.data?.forEachIndexed { index, node ->
                    if (node is PostVoteBean && node.voteBean?.ballotConfig?.ballotId == bean.ballotConfig?.ballotId) {
                        var totalBallotCount = 0
                        bean.ballotItemList?.forEach {
                            totalBallotCount += it.itemBallotCount

                        }
                        bean.ballotConfig?.totalBallotCount = totalBallotCount
                        node.voteBean = bean
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }

        // Forum follow result from this page: maps true to 1 and false or null to 0, does nothing
        // when forumBean already has that status, and otherwise redraws the list and broadcasts
        // the change tagged with this page's hash code.
        viewModel.circleFollowResult.observe(this) { isFollow->
            viewModel.forumBean?.let {
                val newState = if (isFollow == true) 1 else 0
                if (newState == it.followStatus) return@let

                it.followStatus = newState
                mAdapter?.notifyDataSetChanged()
                val bean = FollowChangeBean(viewModel.forumId, newState.toString(), this.hashCode())
                XEventBus.post("forum_follow_change", bean)
            }
            // 用户点击论坛的关注或取消关注，帖子详情页的关注状态更新
        }

        // Forum follow changes from other pages: events carrying this page's hash code are
        // skipped, and only the displayed forum is updated.
        XEventBus.observe<FollowChangeBean>(this, "forum_follow_change") {
            if (it == null || it.pageHashCode == hashCode()) {
                return@observe
            }
            // 其它页面对论坛的关注状态改变，帖子详情页的关注状态更新
            if (it.id == viewModel.forumBean?.forumId) {
                updateFollowState(it.state == FOLLOWED_STATUS.toString())
            }
        }

        // Author follow changes from other pages; onFollowChanged filters out this page's events
        // and other users.
        XEventBus.observe<FollowChangeBean>(this, USER_FOLLOW_CHANGE_KEY) {
            if (it != null) {
                onFollowChanged(it)
            }
        }
    }

    /**
     * Applies a follow change only when it came from another page and names this post's author,
     * then redraws the follow button.
     */
    private fun onFollowChanged(change: FollowChangeBean) {
        if (change.pageHashCode == hashCode()) return
        val headerName = getPostHeadBean()?.topicDetail?.createUser?.user?.userId
        if (change.id != headerName) return
        headBean?.topicDetail?.createUser?.followStatus = change.state
        PostDetailHelper.setFollowUserState(binding.followPostAuthorBtn, StringUtil.parseInt(headBean?.topicDetail?.createUser?.followStatus))
    }

    /**
     * Shows the installed-apps guide for downloads not yet shown: packages recorded by
     * InstalledGuideSPManager are removed from a copy of the list. If the float card is up it is
     * hidden first and showGuideDialog brings it back later. Errors are logged.
     */
    private fun onInstalledGuideList(downloadInfos: List<DownloadInfoTransfer>) {
        runCatching {
            if (downloadInfos.isNotEmpty()) {
                val newList = ArrayList(downloadInfos)
                val list1 = InstalledGuideSPManager.getAllInstalledGuideClickShow()
                if (!list1.isNullOrEmpty()) {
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

    /**
     * Recomputes the navigation bar padding and consumes the insets so they are not passed on to
     * child views.
     */
    private fun onWindowInsetsApplied(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        onApplyWindowInsetsListener()
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * True while the view model's list still holds the placeholder head; false when no list or
     * head exists yet.
     */
    @Suppress("UNCHECKED_CAST")
    private fun isPlaceholderData(): Boolean {
        val items = viewModel.postLiveData.value as? List<*> ?: return false
        val headData = getPostHeadBean(items as List<BaseNode>)
        val headDataBean: PostHeadBean = headData ?: return false
        return headDataBean.isPlaceholderData
    }

    /**
     * Posted so the scroll runs after the list has been replaced and laid out.
     */
    private fun jumpAppointComment() {
        recyclerView?.post { scrollToAppointComment() }
    }

    /**
     * Scrolls the top-level comment whose postId equals locationMainCommentId to the top; when no
     * row matches, barCommentClick brings up the comment area instead. Does nothing without rows
     * or a comment id.
     */
    private fun scrollToAppointComment() {
        val adapter = mAdapter ?: return
        if (adapter.data.isEmpty() || viewModel.commentId.isNullOrBlank()) return
        adapter.data.forEachIndexed { index: Int, etn: BaseNode ->
            // 寻找到跳转的评论
            if (etn is PostCommentBean && etn.postId == viewModel.locationMainCommentId) {
                layoutManager?.scrollToPositionWithOffset(index, 0)
                /*
                * 如果不是跳转到一级评论，而是跳转到某条子评论，那么需要自动展开更多子评论
                * */
                if (!viewModel.isMainCommentId) {
                    // Replies are expanded 200 ms later by clicking the row's more text, and only
                    // when more than one reply is loaded.
                    if (!etn.posts.isNullOrEmpty() && etn.posts!!.size > 1) {
                        recyclerView?.postDelayed({ performCommentMoreClick(adapter, index) }, 200)
                    }
                }
                return
            }
        }
        barCommentClick(false)
    }

    /**
     * Clicking that view runs the comment_more_text branch of onItemChildClick, which loads or
     * expands the replies.
     */
    private fun performCommentMoreClick(adapter: PostDetailAdapter, index: Int) {
        adapter.getViewByPosition(index, R.id.comment_more_text)?.performClick()
    }

    /**
     * Opens the report page for the post when etn is null, or for that comment. It needs a login
     * and stops without a message for minors accounts or child mode.
     */
    private fun jumpReportPage(etn: PostCommentBean?) {
        if (!CommunityLoginHelper.loginJudge()) return
        if (MinorsModeSetting.minorsAccount || MinorsModeSetting.getChildMode()) {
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

    /**
     * Maps the returning shared-element name to a content image row. A row matches when its item
     * type is 2 and its image at pos has a path equal to the row's value; the last match wins.
     * Without a match or a laid-out view both lists are emptied.
     */
    private fun longTextSharedElement(names: MutableList<String>, sharedElements: MutableMap<String, View>, pos: Int, name: String) {
        //先找到下标R.id.post_detail_image_layout对应的View
        var targetIndex = -1
        mAdapter?.data?.forEachIndexed { index, node ->
            if (node is PostDetailContentBean && node.itemType == 2 && node.images?.getOrNull(pos)?.imagePath == node.value) {
                targetIndex = index
            }
        }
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
        // Needs both the layout manager and the list; the three cases below depend on where n lies
        // relative to the visible range.
        val lm = layoutManager ?: return
        val rcy = recyclerView ?: return
        val top = lm.findFirstVisibleItemPosition()
        val bottom = lm.findLastVisibleItemPosition()
        if (n <= top) {
            // 如果目标项在第一个可见项之前，则滚动到目标项可见位置
            rcy.scrollToPosition(n)
        } else if (n <= bottom) {
            // 如果目标项在可见项之间，则让它滚动到屏幕的第一个可见项位置
            smoothScrollToPosition(rcy, n)
        } else {
            //如果目标项在最后一个可见项之后，则先定位到目标项，再平滑滚动到顶部
            rcy.scrollToPosition(n)
            rcy.post { smoothScrollToPosition(rcy, n) }
        }
    }

    private fun smoothScrollToPosition(rcy: HwRecyclerView, n: Int) {
        RecyclerViewUtils.smoothScrollItemToTop(rcy, n)
    }

    /**
     * Runs 500 ms after a mention is inserted: clears the picker flag so keyboard-hide handling
     * resumes, then focuses the input and shows the keyboard.
     */
    private fun focusInputAfterResult() {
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
        // Applies only the change in navigation bar height; padding 30 with last height 0 and new
        // height 90 becomes 120, and a later height of 0 brings it back to 30. Equal heights
        // return at once.
        val navigationBarHeight = getNavigationBarHeight()
        val hnBlurBottomContainer = binding.hnBlurBottomContainer
        if (navigationBarHeight == mLastNavigationBarHeight) {
            return
        }
        hnBlurBottomContainer.setPaddingRelative(
            hnBlurBottomContainer.paddingStart, hnBlurBottomContainer.paddingTop, hnBlurBottomContainer.paddingEnd, hnBlurBottomContainer.paddingBottom - mLastNavigationBarHeight + navigationBarHeight
        )
        mLastNavigationBarHeight = navigationBarHeight
    }

    /**
     * Lets the adapter adjust to the new configuration, then rebinds every row.
     */
    private fun refreshAdapterOnConfigChange() {
        mAdapter?.onConfigChange()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends the chosen options for the ballot and reports the click; the result returns through
     * voteResultLiveData.
     */
    private fun onVoteSubmit(voteBean: VoteBean, voteOptions: ArrayList<String>) {
        viewModel.userVote(voteOptions, voteBean.ballotConfig?.ballotId)
        viewModel.voteClick(voteBean, voteOptions)
    }

    /**
     * Converts the stored app detail into download info, sets the app id on both report holders
     * and keeps the button display type already on screen before starting the download.
     */
    private fun processDownLoadEvent(eventId: String) {
        val appDetail = viewModel.mAppDetailInfo ?: return
        val appInfo = TransToAppInfoHelper.transAppInfo(appDetail)
        ReportArgsHelper.app_id = appDetail.apkId.toLong()
        XReportParams.BusinessParams.app_id = appDetail.apkId.toLong()
        appInfo.buttonShowType = binding.guideDialog.btnDownload.mAppInfoBean?.buttonShowType ?: 0
        dealDownloadClick(appInfo, eventId)
    }

    /**
     * Puts a response's comments into the list according to replyStatus; the response is either
     * the placeholder from createTempComment or server data after a successful send.
     */
    private fun refreshComment(allCommentBean: CommentDetailResp) {
        val commentList = allCommentBean.posts ?: return
        if (mAdapter == null) return

        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                // For a top-level reply, the first non-pinned comment of the response is the new
                // one, and its slot is the first non-pinned position in the list.
                val notTopCommentIndex = mAdapter!!.getFirstNotTopMainCommentIndex(commentList)
                val postComment = commentList[notTopCommentIndex]
                val allListIndex = mAdapter!!.getFirstNotTopMainCommentIndex(mAdapter!!.data)
                val rootNode = mAdapter!!.data.getOrNull(allListIndex)
                // If that slot already holds the placeholder it is overwritten and the id list
                // updated in place; otherwise the comment is inserted and its id added, keeping
                // allCommentIdList in the same order as the list.
                if (rootNode is PostCommentBean && rootNode.isTempData) {
                    mAdapter!!.setFirstNotTopCommentData(postComment, allListIndex)
                    if (notTopCommentIndex < viewModel.allCommentIdList.size) {
                        viewModel.allCommentIdList[notTopCommentIndex] = postComment.postId
                    }
                } else {
                    mAdapter!!.addFirstNotTopCommentData(postComment, allListIndex)
                    viewModel.allCommentIdList.safeAdd(notTopCommentIndex, postComment.postId)
                }
                recyclerView?.smoothScrollToPosition(allListIndex)
            }

            ReplyStatus.REPLY_COMMENT,
            ReplyStatus.REPLY_SUB_COMMENT -> {
                val parentIndex = replyStatus.absoluteParentIndex
                // Stops when the replied-to comment or its stored index is missing or outside the
                // list.
                if (replyStatus.commentBean == null ||
                    parentIndex < 0 ||
                    mAdapter!!.data.size <= parentIndex
                ) {
                    return
                }
                val replyCommentBean = getCommentById(
                    replyStatus.commentBean!!.postId,
                    commentList
                ) ?: return
                val indexInList =
                    viewModel.allCommentIdList.indexOf(replyCommentBean.postId)
                // The parent is rewritten through setLastMainCommentData, after collapsing it,
                // when it is unknown to the id list, last in that list, or the last row; otherwise
                // setData replaces it, falling back to remove and re-add if that throws.
                if (indexInList == -1 ||
                    indexInList == viewModel.allCommentIdList.size - 1 ||
                    parentIndex == mAdapter!!.data.size - 1
                ) {
                    val parentNode = mAdapter!!.data.getOrNull(parentIndex) ?: return
                    if ((parentNode as? BaseExpandNode)?.isExpanded == true) {
                        mAdapter!!.collapse(parentIndex, false)
                    }
                    mAdapter!!.setLastMainCommentData(parentIndex, replyCommentBean)
                } else {
                    runCatching {
                        mAdapter!!.setData(parentIndex, replyCommentBean)
                    }.onFailure {
                        GCLog.e("PostDetailActivity", "refreshComment setData failed: ${it.message}")
                        mAdapter!!.safeRemoveAt(parentIndex)
                        mAdapter!!.safeAddData(parentIndex, replyCommentBean)
                    }
                }
            }
        }
    }

    private fun reportClick() {}

    /**
     * Clears the selecting flag 500 ms later, so a keyboard-hide event in that window still sees
     * it set and does not collapse the input.
     */
    private fun resetIsSelectPhoto() {
        if (isSelectPhoto) {
            contentBinding?.inputEdit?.postDelayed({ isSelectPhoto = false }, 500L)
        }
    }

    /**
     * Undoes the placeholder for a failed send. A top-level placeholder is found by identity in
     * the adapter data and removed through removeFailComment.
     */
    private fun sendCommentFail(replyStatus: ReplyStatus, time: Long) {
        val tempCommentData = replyStatus.tempCommentData ?: return
        val tempComment = tempCommentData.posts?.getOrNull(0) ?: return
        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                val index = mAdapter?.data?.indexOf(tempComment) ?: -1
                removeFailComment(time, index)
            }

            ReplyStatus.REPLY_COMMENT,
            ReplyStatus.REPLY_SUB_COMMENT -> {
                val replyPosts = tempComment.posts ?: return
                val parentIndex = replyStatus.absoluteParentIndex
                // 假数据在回复数据的尾部
                val tempCommentIndex = parentIndex + replyPosts.size

                // 移除假数据
                if (replyPosts.isNotEmpty()) {
                    if (replyPosts.lastOrNull()?.isTempData == true) {
                        // 移除末端假数据
                        tempComment.posts = replyPosts.dropLast(1)
                    }
                }

                // The index is computed before the drop: with the parent at 10 and 3 replies
                // including the placeholder, the placeholder row sits at 13 when expanded, and
                // only a temporary comment found there is removed from the parent node.
                val tempDataNode = mAdapter?.data?.getOrNull(tempCommentIndex)
                if (tempDataNode is PostCommentBean && tempDataNode.isTempData) {
                    val parentNode = mAdapter?.data?.getOrNull(replyStatus.absoluteParentIndex)
                    if (parentNode != null) {
                        mAdapter?.nodeRemoveData(parentNode, tempDataNode)
                    }
                }
                // The parent row is then rewritten from the trimmed comment after the minimum
                // display time.
                removeFailComment(time, replyStatus.absoluteParentIndex, tempComment)
            }
        }
    }

    /**
     * Successful send: raises the comment count, clears pictures, returns to default mode and
     * reloads the page that holds the new comment.
     */
    private fun sendCommentSuccess(commentId: String) {
        commentCount++
        updateCommentCount(commentCount)
        picFileBeans.clear()
        updatePictureVisible()
        switchPanelMode(SwitchPanelStatus.STATUS_DEFAULT)
        when (replyStatus) {
            ReplyStatus.REPLY_POST -> {
                // New top-level comments are fetched from page 1.
                viewModel.getIndexComment(1)
                mainCommentCount++
            }

            ReplyStatus.REPLY_COMMENT, ReplyStatus.REPLY_SUB_COMMENT -> {
                // Nothing is reloaded while no comment ids are known.
                if (viewModel.allCommentIdList.isEmpty()) return
                // Page of the parent comment from its position in allCommentIdList: index 24 with
                // a page size of 20 gives ceil(25 / 20) = 2.
                val nextPage = ceil(
                    (viewModel.allCommentIdList.indexOf(replyStatus.commentBean?.postId) + 1 + 0.0F) /
                        viewModel.getLoadPageSize()
                ).toInt()
                viewModel.getIndexComment(nextPage)
            }
        }
    }

    // 点击楼主头像，进入用户主页
    private fun onAuthorHeadClick(bean: PostHeadBean) {
        // Opens the author's profile unless minors mode is on; nothing happens when the post has
        // no creator.
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            if (bean.topicDetail.createUser != null) {
                viewModel.reportClick(CommReportBean.PostClick.OWNER_HEAD_IMAGE)
                UserInfoActivity.start(
                    this,
                    bean.topicDetail.createUser?.user?.userId,
                    ReportPageCode.PostDetails.code,
                    "",
                    ""
                )
            }
        } else {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        }
    }

    // 点击勋章：本人进入我的成就，否则进入他人成就
    private fun onAuthorBadgeClick(userInfo: CommunityUserInfoBean, bean: PostHeadBean) {
        // A badge whose uid equals the logged-in user's id opens the own achievements list; any
        // other opens that user's achievements with name, badge icon and avatar.
        val badgeUid = userInfo.badge?.uid
        if (badgeUid == netProvider?.getUserId()) {
            val card = GoRouterHelper.build("/community/UserMyAchievementListActivity")
            card.putString("from_page_code", ReportPageCode.PostDetails.code)
            card.putString("from_ass_id", "")
            card.putInt(ReportArgsHelper.from_page_id, "from_page_id")
            GoRouterHelper.safeGo(card)
        } else {
            val card = GoRouterHelper.build("/community/UserAchievementOtherActivity")
            card.putString("KEY_ACHIEVEMENT_UID", bean.topicDetail.createUser?.user?.badge?.uid)
            card.putString("KEY_ACHIEVEMENT_USER_NAME", userInfo.userName)
            card.putString("KEY_ACHIEVEMENT_BADGE_PIC_URL", bean.topicDetail.createUser?.user?.badge?.icon)
            card.putString("KEY_ACHIEVEMENT_USER_LOGO_URL", userInfo.headImg)
            GoRouterHelper.safeGo(card)
        }
    }

    private fun onFollowAuthorClick(bean: PostHeadBean) {
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            val createUser = bean.topicDetail.createUser!!
            followPostAuthor(createUser, binding.followPostAuthorBtn)
        } else {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        }
    }

    /**
     * Shows the float card only for a game with a positive apkId: positions it above the bottom
     * bar, fills icon and name, stores the app detail, syncs the install button and wires the
     * download and detail clicks. Any other input hides the card and clears both game flags.
     */
    private fun setGameData(data: PostGameCardBean?) {
        if (data != null && data.gameData != null && data.gameData?.apkId!! > 0) {
            val params = binding.guideDialog.layoutFloat.layoutParams as FrameLayout.LayoutParams
            val navigationBarHeight = getNavigationBarHeight()
            val bottomBarHeight = AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_56dp) + navigationBarHeight
            val floatBottomMargin = AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_8dp) + bottomBarHeight
            // Bottom margin is the 56dp and 8dp dimensions plus the navigation bar; posts under
            // review have no input bar, so the 56dp part is removed. With dimensions of 168 and 24
            // px and a 100 px bar this gives 292, or 124 under review.
            params.bottomMargin = if (isNotApproved) {
                floatBottomMargin - AppContext.appContext.resources
                    .getDimensionPixelSize(R.dimen.compat_width_height_56dp)
            } else {
                floatBottomMargin
            }
            DeviceCompatUtils.regionCompat(binding.guideDialog.layoutFloat)
            GlideHelper.loadImage(
                this,
                binding.guideDialog.ivAppIcon,
                data.gameData?.iconUrl,
                8,
                R.drawable.place_holder_default
            )
            binding.guideDialog.tvGameName.text = data.gameData?.apkName ?: ""
            data.gameData?.let { viewModel.setAppDetailInfo(it) }
            postGameCardData = data
            setInstallButton()
            isGameCard = true
            floatCardVisible = true
            binding.guideDialog.layoutFloat.visibility = View.VISIBLE
            // The auto-hide timer starts only when the post already has comments.
            if (commentCount > 0) {
                downThreeSecondHide()
            }
            // Report fields are written to ReportArgsHelper before each download tap so the
            // download event carries this post's ids.
            binding.guideDialog.btnDownload.setOnClickListener {
                ReportArgsHelper.topic_id = viewModel.topicId
                ReportArgsHelper.post_owner_id = viewModel.ownerId
                ReportArgsHelper.forum_id = viewModel.forumId
                processDownLoadEvent("88102317704")
            }
            binding.guideDialog.layoutFloat.setOnClickListener {
                val gameData = data.gameData ?: return@setOnClickListener
                val card = GoRouterHelper.build("/gamedetail/AppDetailActivity")
                card.putString("package_name", gameData.pName)
                card.putString("from_page_code", ReportPageCode.PostDetails.code)
                GoRouterHelper.safeGo(card)
            }
            return
        }
        isGameCard = false
        floatCardVisible = false
        binding.guideDialog.layoutFloat.visibility = View.GONE
    }

    // 关注论坛的结果
    private fun updateFollowState(followResult: Boolean) {
        val forum = viewModel.forumBean ?: return
        val followStatus = if (!followResult) UNFOLLOW_STATUS else FOLLOWED_STATUS
        if (followStatus == forum.followStatus) return
        forum.followStatus = followStatus
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Selects the like icon and uses the like colour for the count when liked; clears the
     * selection and uses the primary text colour otherwise.
     */
    private fun updateVoteIcon(isVote: Boolean) {
        val contentBinding = this.contentBinding ?: return
        if (isVote) {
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

    /**
     * Stores the total and shows it formatted when positive, "0" for zero or below.
     */
    private fun updateCommentCount(totalComments: Int) {
        commentCount = totalComments
        if (totalComments > 0) {
            contentBinding?.commentCountText?.text =
                DiffLanguageMatchNumUtils.formatNumberToWan(totalComments.toLong())
        } else {
            contentBinding?.commentCountText?.text = "0"
        }
        contentBinding?.commentImage?.setImageResource(R.drawable.ic_comment_post_detail_reply)
    }

    /**
     * Flips the comment's like state locally and moves its total by one; not liked with "5"
     * becomes liked with "6". A null total stays null. Only the like part of the row is redrawn.
     */
    private fun setVote(bean: PostCommentBean, position: Int) {
        val isVote = bean.isVote()
        if (isVote) {
            bean.setIsVote("0")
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
        mAdapter?.notifyItemChanged(position, "local_refresh_like")
    }

    /**
     * Chooses the shared element for the exit transition. Names are the app_shot_img string
     * followed by an image index, so the prefix plus "2" yields position 2, and an unparsable name
     * yields -1.
     */
    private fun sharedElementCallback(
        mNames: MutableList<String>?,
        mSharedElements: MutableMap<String, View>?
    ) {
        if (mNames != null && mNames.size > 0 && mSharedElements != null) {
            val shotIndex = AppContext.getString(com.hihonor.gamecenter.bu_base.R.string.app_shot_img)!!
            val name = mNames[0]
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
        NBSActionInstrumentation.onClickEventEnter(view)
        if (gameCardBean != null && gameCardBean.gameData != null && gameCardBean.gameData!!.apkId > 0) {
            activity.viewModel.reportFloatDownloadClick()
            val apkInfoDto = gameCardBean.gameData
            apkInfoDto?.let {
                GCLog.i("PostDetailActivity", "app urlType = ${apkInfoDto.urlType}")
                if (apkInfoDto.urlType == 4) {
                    val webCard = GoRouterHelper.build("/bu_h5/WebViewCommonActivity")
                    webCard.putString("key_web_url", apkInfoDto.url)
                    webCard.putString("key_web_title", apkInfoDto.apkName)
                    webCard.putBoolean("key_is_inside", true)
                    webCard.putString("key_channel_info", apkInfoDto.channelInfo)
                    webCard.putString("key_ext_channel_info", apkInfoDto.extraChannelInfo)
                    with(GoRouterHelper) { webCard.safeGo() }
                } else {
                    val detailCard = GoRouterHelper.build("/bu_gamedetailpage/NewAppDetailActivity")
                    detailCard.putInt(apkInfoDto.apkId, "refId")
                    detailCard.putString("lastPageCode", ReportPageCode.PostDetails.code)
                    detailCard.putString("packageName", apkInfoDto.pName)
                    detailCard.putString("key_channel_info", apkInfoDto.channelInfo)
                    detailCard.putString("key_ext_channel_info", apkInfoDto.extraChannelInfo)
                    with(GoRouterHelper) { detailCard.safeGo() }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Syncs the download button on an IO coroutine in the view model's scope; nothing runs without
     * stored app details.
     */
    private fun setInstallButton() {
        viewModel.mAppDetailInfo?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                InstallButtonSyncTask(it, this@PostDetailActivity).run()
            }
        }
    }

    /**
     * Needs a first entry with both a package and an app name. The guide view gets the list and
     * report params, and with isInterrupt the hidden float card is made visible again after 6 s.
     */
    private fun showGuideDialog(
        downloadInfos: ArrayList<DownloadInfoTransfer>,
        isInterrupt: Boolean
    ) {
        if (downloadInfos.isEmpty()) {
            return
        }
        if (downloadInfos[0].pkgName.isEmpty() || downloadInfos[0].appName.isEmpty()) {
            return
        }
        installedGuide?.let {
            it.setData(downloadInfos, reportActivityParams())
            it.visibility = View.VISIBLE
        }
        if (isInterrupt) {
            binding.guideDialog.layoutFloat.postDelayed({
                binding.guideDialog.layoutFloat.visibility = View.VISIBLE
            }, 6000L)
        }
    }

    /**
     * Places the installed-apps guide at the navigation bar plus the 56dp and 8dp dimensions, less
     * 56dp under review, less the 20dp dimension.
     */
    private fun setGuideDialogLayout() {
        val rl = binding.guideView.layoutParams as FrameLayout.LayoutParams
        val bottomHeight = this.getNavigationBarHeight()
        val defaultMargin = AppContext.appContext.resources
            .getDimensionPixelSize(R.dimen.compat_width_height_56dp)
        val defaultMargin2 = AppContext.appContext.resources
            .getDimensionPixelSize(R.dimen.compat_width_height_8dp)
        val marginBottom = bottomHeight + defaultMargin + defaultMargin2
        rl.bottomMargin =
            (if (isNotApproved) marginBottom - AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_56dp) else marginBottom) - AppContext.appContext.resources
                .getDimensionPixelSize(R.dimen.compat_width_height_20dp)
    }

    /**
     * Builds the more menu. Report is offered for the post and for other users' comments, Delete
     * when isShowDeleteBtn is set. A tap compares the item text with the report string, so any
     * other item counts as Delete, and the popup closes after each tap.
     */
    private fun showMore(
        target: View,
        isShowDeleteBtn: Boolean = false,
        postCommentBean: PostCommentBean? = null,
        position: Int? = null
    ) {
        val jumpReport = arrayListOf<String>()
        if (postCommentBean != null) {
            if (postCommentBean.createUser?.userId != CommunityUserInfoManager.instance.getUserId()) {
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

    /**
     * 设置不同状态下的UI布局和交互行为
     *
     * @param status 面板模式 SwitchPanelStatus
     */
    fun switchPanelMode(status: SwitchPanelStatus) {
        // Blocked for minors and for posts under review; otherwise the status is recorded before
        // the views change.
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }
        if (isNotApproved) {
            return
        }
        GCLog.i("PostDetailActivity", "switchPanelMode status = $status ,currentStatus = $switchPanelStatus")
        switchPanelStatus = status
        when (status) {
            SwitchPanelStatus.STATUS_DEFAULT -> {
                switchPanelModeDefault()
            }

            SwitchPanelStatus.STATUS_INPUT_KEYBOARD -> {
                contentBinding?.clickPanelGroup?.visibility = View.GONE
                contentBinding?.replyCommentRlBottom?.visibility = View.VISIBLE
                // The picture button and preview follow picFileBeans before the input takes focus
                // and the keyboard opens.
                updateSelectImgViewClickable()
                updatePictureVisible()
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
        if (status == SwitchPanelStatus.STATUS_DEFAULT) {
            setActivityTitle(R.string.gc_post_details)
        }
        // Every mode change, including re-applying the same mode from setData, empties the text
        // and both mention lists, then dims the send button.
        mMentionUserIds.clear()
        mMentionString.clear()
        contentBinding?.inputEdit?.setText("")
        updateSendBtnAlpha()
    }

    /**
     * Returns the bar to its collapsed state and hides the keyboard. It has the same minors and
     * review checks as switchPanelMode but keeps the draft text; an empty like count is hidden.
     */
    private fun switchPanelModeDefault() {
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
        } else {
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

    /**
     * The send button drops to 0.38 alpha when the trimmed text is empty and no picture is
     * attached.
     */
    private fun updateSendBtnAlpha() {
        val mContent = contentBinding?.inputEdit?.text?.trim()
        if (TextUtils.isEmpty(mContent) && picFileBeans.isEmpty()) {
            contentBinding?.sendBtn?.alpha = 0.38f
        } else {
            contentBinding?.sendBtn?.alpha = 1.0f
        }
    }

    /**
     * At most one picture: the picture button is dimmed and not clickable while one is attached.
     */
    private fun updateSelectImgViewClickable() {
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

    /**
     * Stores the like total in likeCount and shows it formatted, or "0".
     */
    private fun updateVoteTotal(totalVotes: Int) {
        likeCount = totalVotes

        // 更新点赞总数显示
        if (totalVotes > 0) {
            contentBinding?.likeCountText?.text = DiffLanguageMatchNumUtils.formatNumberToWan(totalVotes.toLong())
        } else {
            contentBinding?.likeCountText?.text = "0"
        }
    }

    /**
     * Focuses the input and opens the keyboard after an upload.
     */
    private fun uploadResult(activity: PostDetailActivity) {
        //让输入框获得焦点并弹出软键盘
        activity.contentBinding?.inputEdit?.requestFocus()
        KeyboardHelper.showSoftInput(activity.contentBinding?.inputEdit)
    }

    /**
     * Opens the picture picker in single selection with the current selection. Pictures dropped
     * from the selection are removed from lastSelectList; when anything is picked the loading
     * dialog appears and uploading runs on an IO coroutine in appScope.
     */
    override fun buildPictureSelector(
        selectLocalMedia: MutableList<LocalMedia>,
        isUpload: Boolean?,
        maxSelectNum: Int
    ) {
        //根据参数加载对应图片选择器
        val params = PictureSelectParams()
        params.selectionMode = 1//是否单选 1 single 2 multiple
        params.isCompress = false
        params.selectionData = selectLocalMedia
        CommunityPictureSelectUtil.selectPhotoVideo(
            this,
            params,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(pictureList: ArrayList<LocalMedia>?) {
                    //重置是否是选择相册中图片
                    resetIsSelectPhoto()
                    if (!checkNetWorkAvailableShowToast()) {
                        return
                    }
                    // 过滤掉取消选择的图片
                    pictureList?.takeIf { it.isNotEmpty() }?.let { fileList ->
                        val lastSelectList = lastSelectList
                        // Deselection is reconciled only when the result list is non-empty.
                        val removedList = lastSelectList.filter { picFileBean ->
                            !fileList.contains(picFileBean.sourceFile)
                        }
                        removedList.forEach { 
                            removeItem(it)
                            lastSelectList.remove(it)
                        }
                    }
                    // An empty or null result uploads nothing.
                    if (pictureList.isNullOrEmpty()) {
                        return
                    }
                    showLoadingDialog(R.string.upload_pic)
                    appScope.launch(Dispatchers.IO) {

                        uploadPictures(pictureList)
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
        // Clears the attached picture and restores the preview, send button and picture button
        // states.
        picFileBeans.clear()
        contentBinding?.imgShow?.visibility = View.GONE
        contentBinding?.iconDelete?.visibility = View.GONE
        updateSendBtnAlpha()
        updateSelectImgViewClickable()
    }

    /**
     * Lets the instrumentation record each touch before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When opened with a positive request code and post data is loaded, REQ_CODE_FROM_TOPIC_LIST
     * returns the post id, reply flag, view count plus one for this visit, comment and like counts
     * and like state as RESULT_OK; any other case just finishes.
     */
    override fun finish() {
        val requestCode = getRequestCodeFromIntent()
        val intent = intent
        if (headBean == null || requestCode <= 0 || intent == null) {
            super.finish()
            return
        }
        when (requestCode) {
            REQ_CODE_FROM_TOPIC_LIST -> {
                intent.run {
                    putExtra(
                        "key_post_id",
                        viewModel.topicId
                    )
                    putExtra(IS_REPLY, isReplay)
                    putExtra(
                        VIEW_NUM_KEY,
                        headBean!!.topicDetail.getTotalViews() + 1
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

    //关注作者
    @NeedLogin
    fun followPostAuthor(data: CommunityUserInfoResp, view: View) {
        // The @NeedLogin entry point passes its arguments to wovenJoinPoint, naming
        // followPostAuthorOriginal by string along with its parameter types and names, which must
        // match that method's signature.
        wovenJoinPoint("followPostAuthor", this, "followPostAuthorOriginal", PostDetailActivity::class.java,
            arrayOf(CommunityUserInfoResp::class.java, View::class.java), arrayOf("data", "view"))
            .apply { setArgs(arrayOf<Any?>(data, view), FollowPostAuthorInvoker()) }.execute()
    }

    /**
     * Follows or unfollows the author. A non-numeric followStatus shows a failure toast; 0 or 1
     * sends a follow request after the notification prompt, any other number an unfollow.
     */
    fun followPostAuthorOriginal(data: CommunityUserInfoResp, view: View) {
        if (!checkNetWorkAvailableShowToast()) {
            return
        }

        if (!StringUtil.isNumeric(data.followStatus)) {
            GCLog.e(
                "PostDetailActivity",
                " followPostAuthor : followStatus FormatException "
            )
            showToast(R.string.pin_fail)
            return
        }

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
     * Creates the layout manager and keeps it in layoutManager for the scrolling helpers.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return PostDetailRcyLinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        ).also { layoutManager = it }
    }

    /**
     * Loading and retry views cover the list container when it exists, otherwise the whole
     * content.
     */
    override fun getLoadingAndRetryManager(contentView: View): LoadingAndRetryManager {

        return super.getLoadingAndRetryManager(
            contentView.findViewById<View>(R.id.frame_blur_container) ?: contentView
        )
    }

    override fun getSwipeRefreshLayout(): HwSwipeRefreshLayout? {
        return binding.frameBlurContainer.swipeRefreshLayout
    }

    /**
     * Binds the activity into the layout, sets contentBinding, installs the bottom blur container
     * and the top blur mask over the list, and keeps the content view as mRootView.
     */
    override fun initBlurLayout(contentView: View): View {
        binding.apply {
            activity = this@PostDetailActivity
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
        mRootView = contentView
        return binding.root
    }

    /**
     * Shows placeholder data first, then requests the post as a page refresh; the post observer
     * ignores placeholder data for reporting and jumping.
     */
    override fun initData() {
        super.initData()
        //初始化数据源
        viewModel.initPlaceholderData()
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
    }

    /**
     * Reads the launch extras into fields and the view model; missing strings become empty, so an
     * empty commentId means no comment jump. Always returns true.
     */
    override fun initParam(): Boolean {
        intent?.let {
            isJumpComment = it.getBooleanExtra("is_jump_comment", false)
            //设置帖子id
            viewModel.topicId = it.getStringExtra("key_post_id") ?: ""
            viewModel.commentId = it.getStringExtra("key_comment_id") ?: ""
            viewModel.isMainCommentId = it.getBooleanExtra("key_is_main_comment_id", true)
            isHideGameCard = it.getBooleanExtra("is_hide_game_card", false)
            viewModel.postBean = IntentUtils.safeGetSerializableExtra(
                it, "key_post_bean", PostBean::class.java
            )
            val deeplinkUri = IntentUtils.safeGetStringExtra(it, "deep_link_uri")
            mUri = DeepLinkUtils.uriStrToUri(deeplinkUri)
            mBrowseTask = DeepLinkUtils.getUriValue(mUri, "browse_task")
        }
        viewModel.previousPageCode = previousPageCode
        viewModel.previousAssCode = previousAssCode
        viewModel.previousAssId = ReportArgsHelper.from_ass_id
        mSafeUdId = SafeIdHelper.getSafeUdId()
        return true
    }

    /**
     * Connects views to handlers: item change animations off, keyboard margin handling, list
     * helper and adapter, mention-aware input, scroll-driven float card, accessibility order, blur
     * callbacks, shared element mapping and inset handling.
     */
    override fun initView() {
        super.initView()
        binding.apply {
            recyclerView = frameBlurContainer.recyclerView
            // 关闭item变更动画
            recyclerView?.itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
            contentBinding = frameBlurBottom
            KeyboardHelper.setListener(this@PostDetailActivity, object : KeyboardHelper
                .OnKeyBoardListener {
                override fun onkeyBoardChanged(show: Boolean, changedHeight: Int) {
                    val layoutParams = guideDialog.layoutFloat.layoutParams as FrameLayout
                    .LayoutParams
                    val installedLayoutParams = guideView.layoutParams as FrameLayout
                    .LayoutParams
                    // Keyboard hidden: restores the saved bottom padding and, unless the mention
                    // picker is open, collapses to default mode when the input is empty, no
                    // picture is attached and no picker is pending, then moves the float card and
                    // guide above the bar.
                    if (!show) {
                        hnBlurPattern.setManualBottomPadding(false)
                        hnBlurBottomContainer.setPaddingRelative(
                            hnBlurBottomContainer.paddingStart,
                            hnBlurBottomContainer.paddingTop,
                            hnBlurBottomContainer.paddingEnd, bottomContainerPaddingBottom
                        )
                        if (isOpenQueryUserListsActivity) {
                            return
                        }
                        contentBinding?.inputEdit?.also { inputEdit ->
                            if (inputEdit.text?.length == 0) {
                                if (picFileBeans.isNullOrEmpty() && !isSelectPhoto) {
                                    switchPanelModeDefault()
                                }
                            }
                        }
                        // The status becomes default even when text remains, so a later Back
                        // leaves the page instead of closing the input.
                        switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT
                        // Margins: navigation bar plus the 56dp and 8dp dimensions, less 56dp
                        // under review; the guide sits a further 24dp lower.
                        if (isGameCard() && !isHideGameCard) {
                            val gestureHeight =
                                this@PostDetailActivity.getNavigationBarHeight()
                            val totalHeight = gestureHeight + AppContext.appContext
                                .resources.getDimensionPixelSize(
                                    R.dimen.compat_width_height_56dp
                                )
                            var margin = totalHeight + AppContext.appContext.resources
                                .getDimensionPixelSize(
                                    R.dimen.compat_width_height_8dp
                                )
                            if (isNotApproved) {
                                margin -= AppContext.appContext.resources
                                    .getDimensionPixelSize(R.dimen.compat_width_height_56dp
                                    )
                            }
                            val installedGuideMargin = margin - AppContext.appContext.resources
                                .getDimensionPixelSize(R.dimen.compat_width_height_24dp)
                            layoutParams.bottomMargin = margin
                            installedLayoutParams.bottomMargin = installedGuideMargin
                        }
                    } else {
                        // Keyboard shown: saves the current bottom padding before zeroing it, so
                        // the hide branch can restore it, and lowers the card margins by the same
                        // saved amount.
                        this@PostDetailActivity.bottomContainerPaddingBottom =
                            hnBlurBottomContainer.paddingBottom
                        hnBlurPattern.setManualBottomPadding(
                            true
                        )
                        hnBlurBottomContainer.setPaddingRelative(
                            hnBlurBottomContainer.paddingStart,
                            hnBlurBottomContainer.paddingTop,
                            hnBlurBottomContainer.paddingEnd, 0
                        )
                        if (isGameCard() && !isHideGameCard) {
                            val gestureHeight =
                                this@PostDetailActivity.getNavigationBarHeight()
                            val totalHeight = gestureHeight + AppContext.appContext
                                .resources.getDimensionPixelSize(
                                    R.dimen.compat_width_height_56dp
                                )
                            // With a 100 px bar, dimensions of 168 and 24 px and saved padding 50,
                            // the margin is 242, and the guide margin is that less the 20dp
                            // dimension.
                            var margin = totalHeight + AppContext.appContext.resources
                                .getDimensionPixelSize(
                                    R.dimen.compat_width_height_8dp
                                ) - bottomContainerPaddingBottom
                            if (isNotApproved) {
                                margin -= AppContext.appContext.resources
                                    .getDimensionPixelSize(R.dimen.compat_width_height_56dp
                                    )
                            }
                            val installedGuideMargin = margin - AppContext.appContext.resources
                                .getDimensionPixelSize(R.dimen.compat_width_height_20dp)
                            layoutParams.bottomMargin = margin
                            installedLayoutParams.bottomMargin = installedGuideMargin
                        }
                    }
                }
            })


            // mAdapter is taken from the helper, which receives this activity as both owner and
            // callback.
            listPageHelper = ComListPageHelper(viewModel, this@PostDetailActivity,
                this@PostDetailActivity, false, true, false, null, true)
            mAdapter = listPageHelper?.mAdapter
            //初始化Guide
            installedGuide = findViewById(R.id.guide_view)
            contentBinding?.setActivity(this@PostDetailActivity)
            contentBinding?.inputEdit?.setTag(Int.MAX_VALUE)
            // Opening the mention picker from the input sets isOpenQueryUserListsActivity.
            contentBinding?.inputEdit?.setListener { setQueryUserListsOpened() }
            contentBinding?.inputEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count:
                Int) {
                    updateSendBtnAlpha()
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            contentBinding?.inputEdit?.setVerifyEmoji(false)
            // Keeps both mention lists aligned with the @-spans in the text: deleting a span
            // removes the same index from both, inserting appends to both.
            contentBinding?.inputEdit?.setDataLister(object :
                MultiPostEditText.UpdateDataLister {
                override fun onDeleteUserIds(position: Int) {
                    mMentionUserIds.removeAt(position)
                    mMentionString.removeAt(position)
                }

                override fun onInsertUserIds(userName: String, userId: Int, sit: String) {
                    mMentionUserIds.add(userId)
                    mMentionString.add(
                        AitStringUtil.getInstance().createAitString(
                            userName,
                            userId,
                            CommunitySiteHelper.site ?: ""
                        )
                    )
                }
            })

            ivLeft.setOnClickListener { onBackNavClick() }
            // Reports comment exposure when scrolling stops or on a zero-delta scroll callback,
            // and toggles the float card by accumulated distance.
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.reportCommentExposure(recyclerView, mAdapter?.data)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dx == 0 && dy == 0) {
                        viewModel.reportCommentExposure(recyclerView, mAdapter?.data)
                    }
                    if(isGameCard() && !isHideGameCard) {
                        // With the card shown and scrolls of 8, the distance reads 8, 16, 24; the
                        // next callback sees 24 > 20, hides the card and resets to 0. Scrolling up
                        // more than 20 in total shows it again.
                        if (scrolledDistance > hideThreshold && floatCardVisible) {
                            onFloatCardHide(guideDialog.layoutFloat)
                            floatCardVisible = false
                            scrolledDistance = 0
                        } else if (scrolledDistance < -hideThreshold && !floatCardVisible) {
                            onFloatCardShow(guideDialog.layoutFloat)
                            floatCardVisible = true
                            scrolledDistance = 0
                        }
                        // Only movement against the current state is added; scrolling the other
                        // way leaves the total unchanged.
                        if ((floatCardVisible && dy > 0) || (!floatCardVisible && dy < 0)) {
                            scrolledDistance += dy
                        }
                    }
                }
            })
            // Upward fetch loads earlier comments, and plain row taps are ignored.
            mAdapter?.upFetchModule?.setOnUpFetchListener { loadUpCommentList() }
            mAdapter?.setOnItemClickListener { adapter, view, position -> ignoreItemClick(adapter, view, position) }
            contentBinding?.apply {
                // Puts the bottom bar after the emotion layout and before the master layout in
                // accessibility traversal. Each time the bar's node is initialised it also
                // installs a delegate on the attachment view that recomputes the guide text
                // margins.
                ViewCompat.setAccessibilityDelegate(root, object : androidx.core.view.AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val viewMarginLayoutParams = guideTv.getLayoutParams() as? ViewGroup.MarginLayoutParams
                        if (viewMarginLayoutParams == null) {
                            GCLog.e(TAG, "recyclerView params have not MarginLayoutParams")
                            return
                        }
                        val emoLayoutId = emotionLayout.id
                        val masterLayoutId = layoutMaster.id
                        info.setTraversalBefore(host, emoLayoutId)
                        info.setTraversalAfter(host, masterLayoutId)
                        ViewCompat.setAccessibilityDelegate(
                            mAttachment,
                            object : AccessibilityDelegateCompat() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfoCompat
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    host.context.apply {
                                        val topBarHeight =
                                            resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
                                        val topBarComponentHeight = max(
                                            resources.getDimensionPixelSize(R.dimen.magic_margin_64),
                                            resources.getDimensionPixelSize(
                                                R.dimen.magic_corner_radius_64
                                            )
                                        )
                                        // Top margin is the larger of the two 64 dimensions less
                                        // the 56dp bar, plus 10 px; bottom margin is the 32dp
                                        // dimension plus 10 px plus the 80dp layout less the 56dp
                                        // input.
                                        val topBarSpace = topBarComponentHeight - topBarHeight
                                        val bottomLayoutHeight = resources.getDimensionPixelSize(
                                            R.dimen
                                                .compat_width_height_80dp
                                        )
                                        val inputHeight = resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
                                        val inputBottomSpace = bottomLayoutHeight - inputHeight
                                        viewMarginLayoutParams.topMargin =
                                            topBarSpace + 10
                                        viewMarginLayoutParams.bottomMargin =
                                            resources.getDimensionPixelSize(R.dimen
                                                .compat_width_height_32dp
                                            ) + 10 + inputBottomSpace
                                        guideTv.setLayoutParams(viewMarginLayoutParams)
                                    }
                                }
                            }
                        )
                    }
                })
            }

            // Solid backgrounds replace the blur where it is disabled; transparent ones are used
            // where it is enabled.
            val toolBarBgColor = ContextCompat.getColor(this@PostDetailActivity, R.color.magic_color_bg_cardview)
            hnBlurPattern.setBlurCallBack(object : HnBlurCallBack {
                override fun bottomBlurDisabled() {
                    hnBlurBottomContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            this@PostDetailActivity,
                            R.color.magic_card_bg_2
                        )
                    )
                }
                override fun bottomBlurEnabled() {
                    hnBlurBottomContainer.background = ColorDrawable(Color.TRANSPARENT)
                }

                override fun topBlurDisabled() {
                    vMask.setBackgroundColor(toolBarBgColor)
                }

                override fun topBlurEnabled() {
                    vMask.background = ColorDrawable(Color.TRANSPARENT)
                }
            })
            ViewBlurHelper.setViewBlur(guideDialog.layoutFloat)
            ViewBlurHelper.setViewBlur(guideView)

            // sharedElementCallback narrows the names and map before the default mapping runs.
            setExitSharedElementCallback(object :SharedElementCallback(){
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>?
                ) {
                    sharedElementCallback(names, sharedElements)
                    super.onMapSharedElements(names, sharedElements)
                }
            })
            ivMore.setOnClickListener { onMoreClick(it) }
            setGuideDialogLayout()

            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets -> onWindowInsetsApplied(v, insets) }
        }
    }

    /**
     * Pull-to-refresh is off while placeholder data is shown.
     */
    override fun isEnabledSwipeRefresh(): Boolean {
        return if(isPlaceholderData()){
            false
        }else{
            super.isEnabledSwipeRefresh()
        }
    }

    override fun isNeedReportPageVisit() = false

    /**
     * Request code 10 returns a picked user; its name becomes an @-span and is recorded through
     * the input's data listener, then the input is focused 500 ms later. Errors are logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //处理返回的@用户数据 更新输入框数据
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //成功添加了一个@用户 需要插入文本到输入框中
                    try {
                        val userId = data.getIntExtra("userId", 0)
                        val userName = data.getStringExtra("userName").orEmpty()
                        contentBinding?.inputEdit?.addAtSpan(null, userName, userId)
                        contentBinding?.inputEdit?.dataLister?.onInsertUserIds(userName, userId, "in")
                        contentBinding?.inputEdit?.postDelayed({ focusInputAfterResult() }, 500L)
                    } catch (e: Throwable) {
                        LogRegistryHelper.logError("onActivityResult: error=", e.message, "PostDetailActivity")
                    }
                }
            }
        }
    }

    override fun onBackNavBtnClick() {
        onBackPressed()
    }

    fun isReplay(): Boolean {
        return isReplay
    }

    fun isSelectPhoto(): Boolean {
        return isSelectPhoto
    }

    fun isGameCard(): Boolean {
        return isGameCard
    }

    /**
     * Comment icon handler guarded against double taps; may open the keyboard.
     */
    fun jumpComment() {
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        barCommentClick(isPopupKeyboard = true)
    }

    //点击返回
    override fun onBackPressed() {
        // With fragments on the back stack, Back goes only to a visible image detail fragment;
        // otherwise it is consumed with no action.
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
                // In input mode Back closes the input, except in a floating window, where it
                // leaves the page.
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
        // Delayed 100 ms before refreshAdapterOnConfigChange.
        recyclerView?.postDelayed({ refreshAdapterOnConfigChange() }, 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Scroll listeners are removed before teardown, and both event-bus keys registered in
     * initLiveDataObserve are released.
     */
    override fun onDestroy() {
        recyclerView?.clearOnScrollListeners()
        super.onDestroy()
        GlideHelper.clearMemory(this)
        XEventBus.removeObserve("forum_follow_change", this)
        XEventBus.removeObserve("user_follow_change", this)
    }

    /**
     * Plays the exit animation on the given view and hides the float card layout; callers update
     * floatCardVisible.
     */
    fun onFloatCardHide(view: View) {
        val mAnimation = AnimationUtils.loadAnimation(this, R.anim.installed_dialog_exit)
        view.startAnimation(mAnimation)
        binding.guideDialog.layoutFloat.visibility = View.INVISIBLE
    }

    /**
     * Shows the card, animates it in and reports its exposure.
     */
    fun onFloatCardShow(view: View) {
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
        // Requests the next comment page.
        viewModel.getCommentList()
    }

    /**
     * Reloads the post after a login change, forcing a page refresh.
     */
    override fun onLoginStatusChange(isLogin: Boolean) {
        super.onLoginStatusChange(isLogin)
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PAGE_REFRESH, true)
    }

    /**
     * Browse params are built before super.onPause, the visible time is reported with the source
     * page from onResume, and the auto-hide timer is cancelled.
     */
    override fun onPause() {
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
        mCountDownTimer?.cancel()
    }

    //正在下拉刷新中
    override fun onRefresh() {
        super<ComListPageCallback>.onRefresh()
        switchPanelModeDefault()
        playDetector?.stopPlay()
        // The comment id is cleared so a pull refresh neither repeats the jump nor re-enables
        // upward fetching in setData.
        viewModel.commentId = ""
        viewModel.getPostDetail(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val pageParams = XReportParams.PagesParams
        pageParams.current_page_type = "F23"
        pageParams.first_page_type = "F23"
        LogRegistryHelper.setPageCodes(ReportPageCode.PostDetails, ReportArgsHelper)
        XReportParams.AssParams.ass_id = "F177"
        fromPageType = pageParams.from_page_type
        fromPageId = pageParams.from_page_id
        // The first resume skips the visit report, since the post observer sends it on the first
        // loaded page; later resumes report here.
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
     * Applies a download state update to the stored app detail when it matches this card, updates
     * the download button and rewrites the info line.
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
                // Reservation games not yet installed, or reservationType 0 with proType 7, show
                // the booked count, the booked text and the brief, for example "1.2K" plus booked
                // text plus " · " plus brief.
                if (data.isReserveType() && !data.isLinkGP() && data.downloadState != DownloadStatus.INSTALLED.status ||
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
                    val finalDes = (downNumStr ?: "") + AppContext.appContext.getString(R.string.zy_Booked)
                    var resultDes = finalDes
                    if (!TextUtils.isEmpty(brief)) {
                        resultDes = finalDes.let { "$it · $brief" }
                    }
                    binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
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
                    // Otherwise category and download count are shown, for example "Puzzle · "
                    // followed by the formatted count and the download text.
                    val categoryName = data.thirdLevelCategory?.classifyName ?: ""
                    val downloadDes = postGameCardData?.gameData?.downNum?.let { downNum ->
                        DiffLanguageMatchNumUtils.getDownNum(downNum.toLong()) +
                            AppContext.appContext.getString(R.string.zy_app_download)
                    }
                    downNumStr = (categoryName + " · " + (downloadDes ?: ""))
                    binding.guideDialog.tvDownloadInfo.visibility = View.VISIBLE
                    binding.guideDialog.tvDownloadInfo.text = downNumStr
                }
            }
        }
    }

    override fun removeItem(picFileBean: PicFileBean) {

    }

    /**
     * A permission failure ends the photo-selecting state.
     */
    override fun requestPermissionFail() {
        isSelectPhoto = false
    }

    @AopKeep
    @NeedLogin
    fun selectImage() {
        // The entry point names selectImageOriginal by string for wovenJoinPoint.
        wovenJoinPoint("selectImage", this, "selectImageOriginal", PostDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), SelectImageInvoker()) }.execute()
    }

    /**
     * Marks selection in progress, so the keyboard-hide handler keeps the input open, then opens
     * the picker with the current pictures.
     */
    fun selectImageOriginal() {
        isSelectPhoto = true
        selectPhotoFromPicFile(picFileBeans)
    }

    override fun selectMediaResult(
        selectedList: List<LocalMedia>,
        mediaType: Int
    ) {

    }

    //发表
    @AopKeep
    @NeedLogin
    fun sendComment() {
        // The entry point names sendCommentOriginal by string for wovenJoinPoint.
        wovenJoinPoint("sendComment", this, "sendCommentOriginal", PostDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), SendCommentInvoker()) }.execute()
    }

    /**
     * Checks minors mode, double taps, network and a send already in progress, and needs text or a
     * picture. It then builds the request for the current target, shows the placeholder and sends.
     */
    fun sendCommentOriginal() {
        //未成年模式
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }

        if (ViewClickUtil.isFastDoubleClick())
            return
        if (!checkNetWorkAvailableShowToast())
            return
        if (viewModel.isUploadCommenting) {
            showToast(R.string.sending)
            return
        }
        val content = getCommentText().trim()
        if (TextUtils.isEmpty(content)) {
            if (picFileBeans.isEmpty()) {
                showToast(R.string.cant_send_empty)
                return
            }
        }
        hideKeyboard(contentBinding?.inputEdit)
        val topicRequestBean = RequestCreatePostReq()
        // The copy is the same enum constant, so it reads the fields set by the last reply click.
        val replyStatusCopy = replyStatus
        val commentBean = replyStatusCopy.commentBean
        val subCommentBean = replyStatusCopy.subCommentBean
        //回复贴子
        when (replyStatusCopy) {
            ReplyStatus.REPLY_POST -> {
                topicRequestBean.topicId = viewModel.topicId
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.mentionUsers = mMentionUserIds
            }
            //回复评论
            ReplyStatus.REPLY_COMMENT -> {
                topicRequestBean.topicId = viewModel.topicId
                topicRequestBean.superPostId = commentBean?.postId
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.mentionUsers = mMentionUserIds
            }
            //回复回复
            ReplyStatus.REPLY_SUB_COMMENT -> {
                topicRequestBean.topicId = viewModel.topicId
                topicRequestBean.superPostId = commentBean?.postId
                topicRequestBean.postText = getPostHtmlString(content)
                topicRequestBean.replyerId = subCommentBean?.createUser?.userId
                topicRequestBean.replyerPostId = subCommentBean?.postId
                topicRequestBean.mentionUsers = mMentionUserIds
            }
        }
        val userId = CommunityUserInfoManager.instance.getUserId()
        if (userId != null) {
            topicRequestBean.loginUserId = userId
        }
        // The placeholder appears before the request starts; the view model gets the same
        // replyStatus.
        createTempComment(topicRequestBean)
        viewModel.sendComment(topicRequestBean, replyStatus)
    }

    override fun setBlurBottomViewVisibility(visibility: Int) {
        binding.hnBlurBottomContainer.visibility = visibility
    }

    override fun supportLoadAndRetry(): Boolean = true

    override fun supportBlurTopAndBottomBar(): Boolean = true

    /**
     * 设置帖子数据
     *
     * @param head 头部数据
     */
    fun setData(head: PostHeadBean?) {
        // Stores the head and refreshes the bar counts, comment-jump setup, author row, follow and
        // more buttons, and whether replying is allowed. Returns early without the adapter,
        // leaving headBean unset.
        if (head == null) return
        val adapter = mAdapter ?: return
        headBean = head
        // 设置论坛ID和作者ID
        viewModel.forumId = head.topicDetail.forumId ?: ""
        viewModel.ownerId = head.topicDetail.createUser?.user?.userId ?: ""
        // 设置主评论数量
        mainCommentCount = head.mainCommentCount
        updateVoteIcon(head.topicDetail.isVote_2)
        updateVoteTotal(head.topicDetail.getPostTotalVotes())
        updateCommentCount(head.commentCount)
        // A target comment enables upward fetch starting at headCount and schedules the jump.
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
            val onClickListener = View.OnClickListener { onAuthorHeadClick(head) }
            postUserHeaderImage.setOnClickListener(onClickListener)
            // 检查是否显示"特"标识
            if (userBean.isShowSpecial() && !TextUtils.isEmpty(userBean.groupUrl)) {
                if (UIColumnHelper.isPhoneColumn()) {
                    // Name width shrinks while a group icon is shown: 7 ems in phone columns, 12
                    // otherwise, and 30 without the icon.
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
            binding.hivBadgePostDetail.visibility =
                if (userBean.badge?.badge?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
            GlideHelper.loadImage(
                this,
                binding.hivBadgePostDetail,
                userBean.badge?.badge?.icon
            )
            val hivBadgePostDetail = binding.hivBadgePostDetail
            val multiClickListener = View.OnClickListener { onAuthorBadgeClick(userBean, head) }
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
                View.OnClickListener { onFollowAuthorClick(head) }
            )
            if (userBean.userId != CommunityUserInfoManager.instance.getUserId()) {
                binding.followPostAuthorBtn.visibility = View.VISIBLE
            } else {
                binding.followPostAuthorBtn.visibility = View.GONE
            }
            // 控制软键盘显示隐藏
            val checkStatus = head.topicDetail.checkStatus ?: "0"
            // Any checkStatus other than "0" hides the whole input area, and the flag blocks
            // switchPanelMode.
            if (checkStatus != "0") {
                isNotApproved = true
                // 审核中不可回复
                contentBinding?.inputBg?.visibility = View.GONE
                contentBinding?.replyCommentRlBottom?.visibility = View.GONE
                contentBinding?.clickPanelGroup?.visibility = View.GONE
            } else {
                isNotApproved = false
                contentBinding?.inputBg?.visibility = View.VISIBLE
                // Logged-in users get the current mode re-applied, which also empties the input;
                // others get default mode.
                if (GcAccountManager.isUserLogin()) {
                    switchPanelMode(switchPanelStatus)
                } else {
                    switchPanelModeDefault()
                }
            }
            if (userBean.userId != CommunityUserInfoManager.instance.getUserId()) {
                binding.ivMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Bar colours and icon tints are set only in dark mode, with the keyboard in pan mode.
     */
    override fun setStatusBar() {
        if (isDarkMode()) {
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
        wovenJoinPoint("switchPanelClick", this, "switchPanelClickOriginal", PostDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), SwitchPanelClickInvoker()) }.execute()
    }

    /**
     * Opens the input for a top-level reply: stops for placeholder data or a send in progress,
     * reports, and resets the shared REPLY_POST fields.
     */
    fun switchPanelClickOriginal() {
        if (!MinorsModeSetting.minorsMode && !MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            if (isPlaceholderData()) {
                GCLog.i("PostDetailActivity", "switchPanelClick(): isPlaceholderData = true, return")
                return
            }
            if (viewModel.isUploadCommenting) {
                showToast(R.string.sending)
                return
            }
            viewModel.reportSendComment()
            viewModel.reportClick(CommReportBean.PostClick.COMMENT_EDIT)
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

    /**
     * Adds the uploaded picture first, previews it from the local compressed file or else from an
     * http or https server address, refreshes the controls and refocuses the input 500 ms later.
     */
    override fun uploadResult(picFileBean: PicFileBean, postedCount: Int, total: Int) {
        picFileBeans.add(0, picFileBean)

        val httpPattern: Pattern = Pattern.compile("^http(s)?://.*$")
        if (!picFileBean.compressPath.isNullOrEmpty()) {
            GlideHelper.loadImage(
                this@PostDetailActivity,
                contentBinding?.imgShow,
                File(picFileBean.compressPath),
                8,
                R.drawable.shape_icon_stroke_small
            )
        } else if (httpPattern.matcher(picFileBean.serverUrl).matches()) {
            GlideHelper.loadImage(
                this@PostDetailActivity,
                contentBinding?.imgShow,
                picFileBean.serverUrl,
                8,
                R.drawable.shape_icon_stroke_small
            )
        }

        updateSelectImgViewClickable()
        updatePictureVisible()
        updateSendBtnAlpha()

        contentBinding?.inputEdit?.postDelayed({ uploadResult(this) }, 500)
    }

    @AopKeep
    @NeedLogin
    fun voteComment(
        comment: PostCommentBean,
        position: Int,
        view: View
    ) {
        wovenJoinPoint("voteComment", this, "voteCommentOriginal", PostDetailActivity::class.java,
            arrayOf(PostCommentBean::class.java, Int::class.java, View::class.java), arrayOf("comment", "position", "view"))
            .apply { setArgs(arrayOf<Any?>(comment, position, view), VoteCommentInvoker()) }.execute()
    }

    /**
     * Likes or unlikes optimistically: disables the button, toggles locally, then sends the new
     * state; voteCommentResultLiveData confirms or reverses it.
     */
    fun voteCommentOriginal(
        comment: PostCommentBean,
        position: Int,
        view: View
    ) {
        if (!checkNetWorkAvailableShowToast()) {
            return
        }

        // 点赞和取消点赞请求发送过程中点赞按钮不可点
        view.isEnabled = false
        comment.voteBtnEnabled = false
        // 更新点赞 UI
        setVote(comment, position)
        // isVote() is read after setVote, so it is the target state.
        getViewModel().voteComment(comment.isVote(), comment, position)
    }

    @AopKeep
    @NeedLogin
    fun votePost() {
        wovenJoinPoint("votePost", this, "votePostOriginal", PostDetailActivity::class.java)
            .apply { setArgs(arrayOf<Any?>(), VotePostInvoker()) }.execute()
    }

    fun votePostOriginal() {
        if (MinorsModeSetting.minorsMode || MinorsModeSetting.minorsUnderFourteenYearsOld()) {
            XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
            return
        }
        headBean?.let {
            // Sends the opposite of the current like state with the current total and the like
            // view.
            getViewModel().votePost(!it.topicDetail.isVote_2, it.topicDetail.getPostTotalVotes(), contentBinding?.likeImage)
        }
    }

    /**
     * Reply target. Each constant carries mutable fields shared by every use of that constant, so
     * callers set them all when choosing a target.
     */
    enum class ReplyStatus {
        REPLY_POST,  // 回复帖子
        REPLY_COMMENT,  // 回复评论
        REPLY_SUB_COMMENT,  // 回复二级评论
        ;

        var commentBean: PostCommentBean? = null  // 被回复评论
        var subCommentBean: PostCommentBean? = null  // 被回复二级评论
        var tempCommentData: CommentDetailResp? = null  // 同步二级评论结果接口临时缓存
        var absoluteParentIndex: Int = -1  // 被回复评论在adapter中的真实位置信息
        var absoluteSubIndex: Int = -1  // 被回复二级评论在第一条二级评论中的真实位置信息
    }
}
