/*
 * Base fragment for community pages that shows post-upload progress, forwards login changes to
 * subclasses, sets list spacing and runs the floating compose button. Tapping the button while no
 * upload is running opens a bubble with a long-post entry and a dynamic-post entry. The bubble is
 * built on first use, reused until the view is destroyed, and repositioned on every tap. Entry
 * clicks set a shared flag before dismissing, and the dismiss listener reads and resets it to
 * decide whether to report a close. Subclasses supply page codes and forum ids through open
 * properties that feed activity starts and reports.
 */
package com.hihonor.bu_community.base

import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.annotation.NeedLogin
import com.flyjingfish.android_aop_annotation.utils.wovenJoinPoint
import com.hihonor.bu_community.bean.PictureSelectParams
import com.hihonor.bu_community.bean.UploadingInfoBean
import com.hihonor.bu_community.forum.activity.SendDynamicPostActivity
import com.hihonor.bu_community.forum.activity.SendLongPostActivity
import com.hihonor.bu_community.forum.viewmodel.CommunityCircleDetailsViewModel
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.report.CommunityCircleReportManager
import com.hihonor.bu_community.util.CommunityPictureSelectUtil
import com.hihonor.bu_community.util.CommunitySPHelper
import com.hihonor.bu_community.util.PostListHelper
import com.hihonor.bu_community.util.SendPostUploadHelper
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.widget.UploadPostProgressView
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener
import com.hihonor.uikit.hnbubble.widget.HnBubbleStyle
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.hihonor.uikit.phone.hwfloatingbutton.widget.HwFloatingButton
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.MiscHelperUtils

/**
 * 社区基础Fragment
 */
abstract class BaseCommunityFragment<VM : BaseDataViewModel<*>, VB : ViewDataBinding>(
) : BaseUIFragment<VM, VB>() {

    /**
     * Read from the "is_new_framework" argument in initParam; its only use here is choosing the
     * first spacing dimension in setRecyclerItemDecorationPadding.
     */
    private var mIsNewFramework = false
    /**
     * Created lazily by showEditPostBubblePop and reused afterwards; onDestroyView dismisses it
     * and sets it to null, so a new view builds a fresh bubble.
     */
    private var mEditPostBubblePop: HnBubblePop? = null
    /**
     * Set to true by either bubble entry before it dismisses the bubble; the dismiss listener
     * skips the close report when it is true and then resets it to false.
     */
    private var mCloseBubblePopByGotoPostActivity = false
    /**
     * Both views are looked up by id in initView and may be null if the layout lacks them; every
     * use goes through safe calls.
     */
    private var mUploadPostProgressView:UploadPostProgressView? = null
    private var mFabBtnSrcView:HwImageView? = null

    /**
     * 主页面ViewModel
     */
    var mainShareViewModel: MainShareViewModel? = null

    override fun initParam() {
        // Bundle.getBoolean returns false when the key is absent, so a missing argument keeps the
        // old spacing.
        arguments?.let {
            mIsNewFramework =
                it.getBoolean("is_new_framework")
        }
        super.initParam()
    }

    override fun initView() {
        mUploadPostProgressView = binding.root.findViewById<UploadPostProgressView>(R.id.view_upload_post_progress)
        mFabBtnSrcView = binding.root.findViewById<HwImageView>(R.id.fab_btn_src)
    }

    override fun initViewModel() {
        super.initViewModel()
        // Stays null when the fragment has no activity.
        mainShareViewModel =
            activity?.let { MiscHelperUtils.getViewModel(it, MainShareViewModel::class.java as Class<ViewModel>) as MainShareViewModel }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the two bus observers and the two LiveData observers that initLiveDataObserve
        // registered with this fragment as owner.
        XEventBus.removeObserve("community_login_state", this)
        XEventBus.removeObserve("uploading_post_info", this)
        SendPostUploadHelper.sendPostProgressLiveData.removeObservers(this)
        SendPostUploadHelper.sendPostResponseLiveData.removeObservers(this)
        mEditPostBubblePop?.dismiss()
        mEditPostBubblePop = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only hides the bubble; the next button tap repositions and shows the same instance
        // again.
        mEditPostBubblePop?.dismiss()
    }

    /**
     * Called from the login-state bus observer with the new state; the default does nothing.
     */
    open fun onLoginStatusChange(isLogin: Boolean) {}

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        XEventBus.observe(
            this, "community_login_state",
            false, Observer { loginStatusBean: CommunityUserInfoManager.LoginStatusBean ->
                GCLog.i(javaClass.simpleName, " onLoginStatusChange:" + loginStatusBean.isLogin())
                onLoginStatusChange(loginStatusBean.isLogin())
            })
        XEventBus.observe(
            this, "uploading_post_info",
            false, Observer { bean: UploadingInfoBean ->
                if (bean.entrancePageCode != currentPageCode) return@Observer
                mUploadPostProgressView?.show(bean.coverBitmap,bean.title)
            })
        // Progress and result LiveData live on SendPostUploadHelper and are not filtered by page
        // code, unlike the upload-start event.
        SendPostUploadHelper.sendPostProgressLiveData.observe(this, Observer {
            mUploadPostProgressView?.setProgress(it)
        })
        SendPostUploadHelper.sendPostResponseLiveData.observe(this, Observer {
            if (it.isSendPostSuccess()){
                mUploadPostProgressView?.uploadSuccess()
            } else {
                mUploadPostProgressView?.uploadFail()
            }
        })
    }

    /**
     * 设置recyclerview间距
     */
    fun setRecyclerItemDecorationPadding(recyclerView: RecyclerView){
        // Example: when mIsNewFramework is true the first dimension is horizontal_xsmall,
        // otherwise both dimensions are vertical_middle_2; the span count comes from
        // PostListHelper.
        setRecyclerItemDecorationPadding(
            recyclerView,
            if (mIsNewFramework){
                com.hihonor.bu_community.R.dimen.magic_dimens_element_horizontal_xsmall
            }else{
                com.hihonor.bu_community.R.dimen.magic_dimens_element_vertical_middle_2
            },
            com.hihonor.bu_community.R.dimen.magic_dimens_element_vertical_middle_2,
            PostListHelper.getSpanCount(),
        )
    }

    private fun changeFabBtnAnim(isShow: Boolean){
        // Rotates the button icon to 45 degrees when the bubble opens and back to 0 when it
        // closes, each over 100 ms.
        mFabBtnSrcView?.animate()
            ?.rotation(if (isShow) 45f else 0f)
            ?.setDuration(100)
            ?.start()
    }

    /**
     * 编辑按钮点击跳转到发送帖子气泡
     */
    @AopKeep
    @NeedLogin
    fun HwFloatingButton.dealEditClick() {
        // Packs the receiver button as the only argument and executes the join point through
        // DealEditClickInvoker; the click logic itself is in dealEditClickOriginal.
        wovenJoinPoint("dealEditClick", this@BaseCommunityFragment, "dealEditClickOriginal", BaseCommunityFragment::class.java,
            arrayOf(HwFloatingButton::class.java), arrayOf("<this>"))
            .apply { setArgs(arrayOf<Any?>(this@dealEditClick), DealEditClickInvoker()) }.execute()
    }

    fun HwFloatingButton.dealEditClickOriginal() {
        // While an upload is still running the bubble is not shown, and a short toast is shown
        // instead.
        if (SendPostUploadHelper.isSendPostEnd){
            showEditPostBubblePop(this)
        }else{
            XToast.showShortToast(R.string.send_post_is_uploading)
        }
    }

    /**
     * 根据按钮位置更新气泡锚点
     */
    fun changePosition(view: HwFloatingButton) {
        // The anchor is the button's horizontal center and its top edge in window coordinates; a
        // button at (900, 1800) with width 168 anchors at (984, 1800). It does nothing before the
        // bubble exists.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        mEditPostBubblePop?.setAnchorLocation(
            location[0] + view.width / 2,
            location[1]
        )
    }

    private fun showEditPostBubblePop(target: HwFloatingButton) {
        changeFabBtnAnim(true)
        // Content and click listeners are set up only once; later calls skip to repositioning and
        // showing.
        if (mEditPostBubblePop == null) {
            mEditPostBubblePop = HnBubblePop(context, 258).apply {
                setAnchorView(target)
            }
            //构建自定义view
            val bodyView = LayoutInflater.from(context)
                .inflate(R.layout.view_pop_edit_post_btn, null)
            val sendLongPostLayout = bodyView.findViewById<ConstraintLayout>(R.id.layout_send_long_post)
            val sendDynamicLayout = bodyView.findViewById<ConstraintLayout>(R.id.layout_send_dynamic)
            val sendLongPostIcon = bodyView.findViewById<HwImageView>(R.id.iv_send_long_post)
            val sendDynamicIcon = bodyView.findViewById<HwImageView>(R.id.iv_send_dynamic)
            // 根据深浅色模式，动态设置图片
            if (ImmersionBarHelper.isDarkMode(AppContext.appContext)){
                sendLongPostIcon.setBackgroundResource(R.drawable.bg_send_long_post_night)
                sendDynamicIcon.setBackgroundResource(R.drawable.bg_send_dynamic_night)
            }else{
                sendLongPostIcon.setBackgroundResource(R.drawable.bg_send_long_post_light)
                sendDynamicIcon.setBackgroundResource(R.drawable.bg_send_dynamic_light)
            }
            // 长贴点击
            sendLongPostLayout.setOnClickListener {
                // Returns early when ContextUtils.assertValidRequest rejects this fragment.
                if (!ContextUtils.assertValidRequest(this)) {
                    return@setOnClickListener
                }
                // Set before dismissing so the dismiss listener sees it and skips the close
                // report.
                mCloseBubblePopByGotoPostActivity = true
                // The long-post entry dismisses after a 500 ms delay, while the dynamic entry
                // dismisses at once; the dismiss listener cancels any pending delayed dismiss.
                mEditPostBubblePop?.dismissDelay(500)
                // The same millisecond timestamp string is passed to the activity start and to the
                // click report.
                val nanoTraceId = System.currentTimeMillis().toString()
                SendLongPostActivity.startAct(
                    context, forumId, categoryId, currentPageCode,
                    if (isSingleForum) "" else fromPageId, "F37", "F37", nanoTraceId
                )
                // 上报长贴点击事件
                CommunityCircleReportManager.reportSendPostWindowClick(
                    currentPageCode, fromPageId,
                    ReportClickType.COMMUNITY_SEND_LONG_CLICK.code, nanoTraceId
                )
            }
            // 动态点击
            sendDynamicLayout.setOnClickListener {
                if (!ContextUtils.assertValidRequest(this)) {
                    return@setOnClickListener
                }
                mCloseBubblePopByGotoPostActivity = true
                mEditPostBubblePop?.dismiss()
                val nanoTraceId = System.currentTimeMillis().toString()
                // Copies the gallery read permissions into a mutable list and appends the camera
                // permission, so all of them are requested together.
                val permissions: MutableList<String> =
                    ArrayList(PermissionHelper.getReadGalleryPermissions().toMutableList())
                permissions.add(PermissionHelper.getCameraPermission())

                PermissionHelper.request(permissions = permissions.toTypedArray(),
                    permissionListener = object : IPermissionListener {
                        override fun onAllowed(isFirstEmpower: Boolean) {
                            // The helper is released before the picker or draft flow starts.
                            PermissionHelper.destroy()
                            clickSendDynamicPostBtn(nanoTraceId)
                        }

                        override fun onRefused(permissionsRefused: List<String>?) {
                            // A refused gallery permission takes precedence: only its settings
                            // dialog is shown, and the camera dialog appears only when the gallery
                            // permission was not refused.
                            if (permissionsRefused?.contains(PermissionHelper.getReadGalleryPermission()) == true) {
                                activity?.showSettingDialog(R.string.permission_content_one)
                                return
                            }
                            if (permissionsRefused?.contains(PermissionHelper.getCameraPermission()) == true) {
                                activity?.showSettingDialog(R.string.permission_content_two)
                            }
                        }
                    })
                // 上报动态点击事件
                CommunityCircleReportManager.reportSendPostWindowClick(
                    currentPageCode, fromPageId,
                    ReportClickType.COMMUNITY_SEND_DYNAMIC_CLICK.code, nanoTraceId
                )
            }
            mEditPostBubblePop?.addView(bodyView)
            mEditPostBubblePop?.setArrowDirection(HnBubbleStyle.ArrowDirection.AUTO)
        }
        // 设置气泡显示位置
        // 获取FloatingButton在窗口中的位置
        val location = IntArray(2)
        // Repositioning on every call keeps the bubble on the button even when the bubble was
        // already built.
        target.getLocationInWindow(location)
        mEditPostBubblePop?.setAnchorLocation(
            location[0] + target.width / 2,
            location[1]
        )
        // 浮动按钮点击后气泡已经显示的情况，不再重新显示
        if (mEditPostBubblePop?.isShowing == true) {
            // A tap while the bubble is visible only moves it; the listener, RTL setup, show and
            // exposure report are skipped.
            return
        }
        // The listener is set again each time the bubble is shown.
        mEditPostBubblePop?.setOnBubbleDismissListener {
            // Cancels a pending dismissDelay from the long-post entry so it cannot fire after the
            // bubble has closed.
            mEditPostBubblePop?.removeDismissDelayAction()
            changeFabBtnAnim(false)
            if (!mCloseBubblePopByGotoPostActivity) {
                CommunityCircleReportManager.reportSendPostWindowClick(
                    currentPageCode, fromPageId,
                    ReportClickType.COMMUNITY_SEND_POST_CLOSE_CLICK.code, ""
                )
            }
            mCloseBubblePopByGotoPostActivity = false
        }
        // 设置气泡箭头相对于偏移量
        mEditPostBubblePop?.arrowOffsetRatio = 0.8f
        //是否支持RTL
        mEditPostBubblePop?.setSupportRTL(true)
        // Layout direction follows LayoutHelper.isRtl at the time the bubble is shown.
        mEditPostBubblePop?.setIsRtlLayout(LayoutHelper.isRtl)
        mEditPostBubblePop?.show()
        // An exposure is reported each time the bubble is actually shown.
        CommunityCircleReportManager.reportSendPostWindowExposure(
            currentPageCode, fromPageId
        )
    }

    /**
     * 动态按钮点击
     * @param postTraceId 唯一标识，用于页面间参数传递
     */
    private fun clickSendDynamicPostBtn(postTraceId: String) {
        // Rechecked here because the permission callback can arrive after the fragment is no
        // longer valid.
        if (!ContextUtils.assertValidRequest(this)) {
            return
        }
        // 动态按钮
        // 如果之前的图片草稿已经选过，并且没有被发送，则直接传入这些图片进入文本编辑界面，不再进行图片选择
        if (CommunitySPHelper.sendDynamicPostDraft.isEmpty()){
            CommunityPictureSelectUtil.selectPhotoVideo(this, PictureSelectParams(),
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        SendDynamicPostActivity.start(
                            context, forumId, categoryId, currentPageCode,
                            if (isSingleForum) "" else fromPageId, "F37", "F37", postTraceId,
                            if (result != null) ArrayList<LocalMedia>(result) else null
                        )
                    }

                    override fun onCancel() {

                    }
                })
        }else{
            SendDynamicPostActivity.start(
                context, CommunitySPHelper.sendDynamicPostDraft, currentPageCode,
                if (isSingleForum) "" else fromPageId, "F37", "F37"
            )
        }
    }

    /**
     * These default to empty strings; subclasses override them for page filtering, activity starts
     * and reports.
     */
    open val currentPageCode: String get() = ""

    open val fromPageId: String get() = ""

    open val forumId: String get() = ""
    open val categoryId: String get() = ""

    /**
     * 根据ViewModel判断当前是否为单版本游戏社区
     */
    val isSingleForum: Boolean
        get() = viewModel is CommunityCircleDetailsViewModel&&(viewModel as CommunityCircleDetailsViewModel).isSingleForum

    /**
     * 获取前一个UI界面的page_id，埋点上报用
     */
    open val previousPageCode: String
        get() {
            // Order: a hosting BaseCommunityActivity's value, with null mapped to empty; else the
            // fragment argument; else empty. Arguments are ignored whenever the host is a
            // BaseCommunityActivity.
            val activity = activity
            if (activity is BaseCommunityActivity<*, *>) {
                return activity.previousPageCode?:""
            }
            if (arguments != null) {
                return requireArguments().getString("key_previous_page_code")?:""
            }
            return ""
        }

    /**
     * 获取前一个UI界面的assid，埋点上报用
     */
    open val previousAssId: String
        get() {
            // Same lookup order as previousPageCode, using the "key_previous_ass_id" argument.
            val activity = activity
            if (activity is BaseCommunityActivity<*, *>) {
                return activity.previousAssId?:""
            }
            if (arguments != null) {
                return requireArguments().getString("key_previous_ass_id")?:""
            }
            return ""
        }

    /**
     * 获取前一个UI界面的ass_code，埋点上报用
     */
    open val previousAssCode: String
        get() {
            // Same lookup order as previousPageCode, using the "key_previous_ass_code" argument.
            val activity = activity
            if (activity is BaseCommunityActivity<*, *>) {
                return activity.previousAssCode?:""
            }
            if (arguments != null) {
                return requireArguments().getString("key_previous_ass_code")?:""
            }
            return ""
        }

    companion object {
        private const val TAG = "BaseCommunityFragment_"
    }
}
