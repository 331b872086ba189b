package com.hihonor.bu_community.forum.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.postdetail.PostDetailAdapter
import com.hihonor.bu_community.databinding.PostDetailBlurBaseLayoutBinding
import com.hihonor.bu_community.databinding.PostDetailBottomLayoutBinding
import com.hihonor.bu_community.forum.viewmodel.PostDetailDataViewModel
import com.hihonor.bu_community.util.AitStringUtil
import com.hihonor.bu_community.widget.MultiPostEditText
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.base_net.util.CommunitySiteHelper
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageCallback
import com.hihonor.gamecenter.bu_base.mvvm.comlist.ComListPageHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewBlurHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_base.widget.InstalledGuideView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LogUtil
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurCallBack
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.max
import unnamed.ListClickDispatcher
import unnamed.LogRegistryHelper
import unnamed.PostDetailClickListener
import unnamed.PostDetailListener
import unnamed.PostDetailTask

@NBSInstrumented
class PostDetailActivity : BasePostDetailDownloadActivity<PostDetailDataViewModel,
        PostDetailBlurBaseLayoutBinding>(), ComListPageCallback<BaseNode, PostDetailAdapter> {

    private var switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT

    private var bottomContainerPaddingBottom = 0

    private var contentBinding: PostDetailBottomLayoutBinding? = null

    private var installedGuide: InstalledGuideView? = null

    private var isGameCard = false

    private var isHideGameCard = false

    private var isNotApproved = false

    private var isReplay = false

    var picFileBeans: ArrayList<PicFileBean> = arrayListOf()

    /**
     * These two lists are parallel: index i of each describes the same mention. Every add and
     * remove must touch both.
     */
    private val mMentionUserIds = mutableListOf<Int>()
    private val mMentionString = mutableListOf<String>()

    /**
     * 列表
     */
    private var recyclerView: HwRecyclerView? = null
    /**
     * 列表管理
     */
    private var listPageHelper: ComListPageHelper<BaseNode, PostDetailAdapter>? = null
    private var mAdapter: PostDetailAdapter? = null

    private var isOpenQueryUserListsActivity = false

    private var isSelectPhoto = false

    override fun initView() {
        super.initView()
        binding.apply {
            recyclerView = frameBlurContainer.recyclerView
            // 关闭item变更动画
            recyclerView?.itemAnimator?.apply {
                // Turning off change animations stops updated items from cross-fading when a
                // single item is refreshed.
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
                    if (!show) {
                        // With the keyboard hidden, the blur pattern takes back control of the
                        // bottom padding.
                        hnBlurPattern.setManualBottomPadding(false)
                        hnBlurBottomContainer.setPaddingRelative(
                            hnBlurBottomContainer.paddingStart,
                            hnBlurBottomContainer.paddingTop,
                            hnBlurBottomContainer.paddingEnd, bottomContainerPaddingBottom
                        )
                        // When returning from the user list screen, stop here. This skips the
                        // panel reset, the status change and the game card margins, but the
                        // padding has already been restored.
                        if (isOpenQueryUserListsActivity) {
                            return
                        }
                        contentBinding?.inputEdit?.also { inputEdit ->
                            if (inputEdit.text?.length == 0) {
                                // Collapse the input panel only when nothing is pending: no text,
                                // no attached pictures and no photo selection in progress.
                                if (picFileBeans.isNullOrEmpty() && !isSelectPhoto) {
                                    switchPanelModeDefault()
                                }
                            }
                        }
                        switchPanelStatus = SwitchPanelStatus.STATUS_DEFAULT
                        if (isGameCard() && !isHideGameCard) {
                            val gestureHeight =
                                this@PostDetailActivity.getNavigationBarHeight()
                            val totalHeight = gestureHeight + AppContext.appContext
                                .resources.getDimensionPixelSize(
                                    R.dimen.compat_width_height_56dp
                                )
                            // This uses the same figures as the shown branch but without the
                            // padding term, because the padding has been restored by now. For
                            // example, 48 + 168 + 24 = 240, and the install guide sits 24dp lower
                            // at 240 - 72 = 168.
                            var margin = totalHeight + AppContext.appContext.resources
                                .getDimensionPixelSize(
                                    R.dimen.compat_width_height_8dp
                                )
                            // Reduce the margin by one 56dp bar. For example, 240 - 168 = 72.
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
                        // Keep the padding from before the keyboard opened so the hide branch can
                        // restore it. The shown branch then sets the padding to 0.
                        this@PostDetailActivity.bottomContainerPaddingBottom =
                            hnBlurBottomContainer.paddingBottom
                        // While the keyboard is up, bottom padding is managed manually so the
                        // container sits directly on the keyboard.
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
                            // The saved bottom padding is subtracted because the keyboard-shown
                            // branch has just zeroed the container's padding. For example, with a
                            // 48 px navigation bar, 56dp = 168 px, 8dp = 24 px and a saved padding
                            // of 30 px, the margin is 48 + 168 + 24 - 30 = 210.
                            var margin = totalHeight + AppContext.appContext.resources
                                .getDimensionPixelSize(
                                    R.dimen.compat_width_height_8dp
                                ) - bottomContainerPaddingBottom
                            if (isNotApproved) {
                                margin -= AppContext.appContext.resources
                                    .getDimensionPixelSize(R.dimen.compat_width_height_56dp
                                    )
                            }
                            // With the keyboard shown, the install guide is offset by 20dp instead
                            // of the 24dp used when it is hidden. For example, 210 - 60 = 150.
                            val installedGuideMargin = margin - AppContext.appContext.resources
                                .getDimensionPixelSize(R.dimen.compat_width_height_20dp)
                            layoutParams.bottomMargin = margin
                            installedLayoutParams.bottomMargin = installedGuideMargin
                        }
                    }
                }
            })


            listPageHelper = ComListPageHelper(viewModel, this@PostDetailActivity,
                this@PostDetailActivity, false, false, false, null, true)
            mAdapter = listPageHelper?.mAdapter
            //初始化Guide
            installedGuide = findViewById(R.id.guide_view)
            contentBinding?.setActivity(this@PostDetailActivity)
            contentBinding?.inputEdit?.setTag(Int.MAX_VALUE)
            contentBinding?.inputEdit?.setListener(PostDetailListener(this@PostDetailActivity))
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
            contentBinding?.inputEdit?.setDataLister(object :
                MultiPostEditText.UpdateDataLister {
                override fun onDeleteUserIds(position: Int) {
                    // Removes from both lists at the same index so they stay aligned. The position
                    // must be within the current size.
                    mMentionUserIds.removeAt(position)
                    mMentionString.removeAt(position)
                }

                override fun onInsertUserIds(userName: String, userId: Int, sit: String) {
                    mMentionUserIds.add(userId)
                    // If no site is available, an empty string is passed so the mention text can
                    // still be built.
                    mMentionString.add(
                        AitStringUtil.getInstance().createAitString(
                            userName,
                            userId,
                            CommunitySiteHelper.getSite() ?: ""
                        )
                    )
                }
            })

            ivLeft.setOnClickListener(PostDetailClickListener(this@PostDetailActivity,0))
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Report exposure once scrolling stops rather than on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.reportCommentExposure(recyclerView, mAdapter?.data)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView calls onScrolled with 0, 0 after a layout pass without
                    // scrolling. This reports exposure for items shown by the first layout or by
                    // data changes.
                    if (dx == 0 && dy == 0) {
                        viewModel.reportCommentExposure(recyclerView, mAdapter?.data)
                    }
                    if(isGameCard() && !isHideGameCard) {
                        // The toggle checks the distance gathered before this event's dy is added.
                        // A toggle therefore happens on the event after the threshold is crossed,
                        // and it resets the count so each direction must travel the full threshold
                        // again.
                        if (scrolledDistance > hideThreshold && floatCardVisible) {
                            onFloatCardHide(guideDialog.layoutFloat)
                            floatCardVisible = false
                            scrolledDistance = 0
                        } else if (scrolledDistance < -hideThreshold && !floatCardVisible) {
                            onFloatCardShow(guideDialog.layoutFloat)
                            floatCardVisible = true
                            scrolledDistance = 0
                        }
                        // Distance is only gathered in the direction that would flip the current
                        // state. For example, with a threshold of 20 and the card visible, dy
                        // values of 15 and 15 give 30, and the next event hides the card. Upward
                        // moves while the card is visible are not counted.
                        if ((floatCardVisible && dy > 0) || (!floatCardVisible && dy < 0)) {
                            scrolledDistance += dy
                        }
                    }
                }
            })
            mAdapter?.upFetchModule?.setOnUpFetchListener(PostDetailListener(this@PostDetailActivity))
            mAdapter?.setOnItemClickListener(ListClickDispatcher(0))
            contentBinding?.apply {
                ViewCompat.setAccessibilityDelegate(root, object : androidx.core.view.AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The layout of guideTv is adjusted from the root's accessibility
                        // callback. If its params are not margin params, this returns before the
                        // traversal order is set.
                        val viewMarginLayoutParams = guideTv.getLayoutParams() as? ViewGroup.MarginLayoutParams
                        if (viewMarginLayoutParams == null) {
                            LogUtil.e("recyclerView params have not MarginLayoutParams")
                            return
                        }
                        val emoLayoutId = emotionLayout.id
                        val masterLayoutId = layoutMaster.id
                        // TalkBack reads the bottom layout before the emotion panel and after the
                        // master layout.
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
                                        // The top bar area uses the larger of the two 64
                                        // dimensions. topBarSpace is how far this area extends
                                        // past the 56dp bar.
                                        val topBarComponentHeight = max(
                                            resources.getDimensionPixelSize(R.dimen.magic_margin_64),
                                            resources.getDimensionPixelSize(
                                                R.dimen.magic_corner_radius_64
                                            )
                                        )
                                        val topBarSpace = topBarComponentHeight - topBarHeight
                                        val bottomLayoutHeight = resources.getDimensionPixelSize(
                                            R.dimen
                                                .compat_width_height_80dp
                                        )
                                        val inputHeight = resources.getDimensionPixelSize(R.dimen.compat_width_height_56dp)
                                        val inputBottomSpace = bottomLayoutHeight - inputHeight
                                        // The guide text is kept clear of the top bar overhang,
                                        // plus 10 raw pixels.
                                        viewMarginLayoutParams.topMargin =
                                            topBarSpace + 10
                                        // The bottom margin is 32dp, plus 10 px, plus the part of
                                        // the 80dp bottom layout that the 56dp input does not
                                        // fill.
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

            val toolBarBgColor = ContextCompat.getColor(this@PostDetailActivity, R.color.magic_color_bg_cardview)
            hnBlurPattern.setBlurCallBack(object : HnBlurCallBack {
                override fun bottomBlurDisabled() {
                    // Without blur, the bottom bar needs a solid card color. With blur, it is made
                    // transparent so the blur shows through.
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

                // The top mask uses the card background color only when top blur is unavailable.
                override fun topBlurDisabled() {
                    vMask.setBackgroundColor(toolBarBgColor)
                }

                override fun topBlurEnabled() {
                    vMask.background = ColorDrawable(Color.TRANSPARENT)
                }
            })
            ViewBlurHelper.setViewBlur(guideDialog.layoutFloat)
            ViewBlurHelper.setViewBlur(guideView)

            setExitSharedElementCallback(object :SharedElementCallback(){
                override fun onMapSharedElements(
                    names: MutableList<String>?,
                    sharedElements: MutableMap<String, View>?
                ) {
                    // The activity's own mapping runs before the default handling of the shared
                    // elements.
                    sharedElementCallback(names, sharedElements)
                    super.onMapSharedElements(names, sharedElements)
                }
            })
            ivMore.setOnClickListener(PostDetailClickListener(this@PostDetailActivity, 1))
            setGuideDialogLayout()

            ViewCompat.setOnApplyWindowInsetsListener(root, PostDetailListener(this@PostDetailActivity))
        }
    }

    override fun isEnabledSwipeRefresh(): Boolean {
        // Pull-to-refresh is turned off while placeholder data is shown.
        return if(isPlaceholderData()){
            false
        }else{
            super.isEnabledSwipeRefresh()
        }
    }

    override fun isNeedReportPageVisit() = false

    /**
     * 输入面板切换状态
     */
    enum class SwitchPanelStatus {
        STATUS_DEFAULT,
        STATUS_INPUT_KEYBOARD
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //处理返回的@用户数据 更新输入框数据
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 10 that carries data inserts a mention.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //成功添加了一个@用户 需要插入文本到输入框中
                    try {
                        // If the extra is missing, the user id falls back to 0.
                        val userId = data.getIntExtra("userId", 0)
                        val userName = data.getStringExtra("userName").orEmpty()
                        // Insert the span first, then record the id and text through the same
                        // listener the editor uses. This keeps the mention lists in step with the
                        // spans.
                        contentBinding?.inputEdit?.addAtSpan(null, userName, userId)
                        contentBinding?.inputEdit?.dataLister?.onInsertUserIds(userName, userId, "in")
                        contentBinding?.inputEdit?.postDelayed(PostDetailTask(this@PostDetailActivity,2), 500L)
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

    fun jumpComment() {
        // A fast repeated tap is ignored so the comment bar does not open twice.
        if (ViewClickUtil.isFastDoubleClick()) {
            return
        }
        barCommentClick(isPopupKeyboard = true)
    }
}
