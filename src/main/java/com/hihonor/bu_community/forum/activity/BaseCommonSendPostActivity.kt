/*
 * Base activity for post-composing screens that keeps the chosen circle, sub-forum and trace ID in
 * an activity-scoped CommonSendPostViewModel, restores a JSON draft, sizes a placeholder view to
 * follow the soft keyboard, and checks a post before it is published. initParam copies intent
 * extras into the view model. initView finds the circle chooser and the keyboard placeholder and
 * registers the global layout listener, which onDestroy removes. initLiveDataObserve then feeds
 * view model LiveData into the chooser, and the chooser's callbacks and onActivityResult write the
 * selection back. Subclasses supply the draft JSON, draft saving and the click-area handling
 * through the open hooks.
 */
package com.hihonor.bu_community.forum.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.SendPostDraftBean
import com.hihonor.bu_community.bean.UploadingInfoBean
import com.hihonor.bu_community.forum.viewInterface.SoftKeyBoardChangeListener
import com.hihonor.bu_community.forum.viewmodel.CommonSendPostViewModel
import com.hihonor.bu_community.widget.ChooseCircleAndCategoryView
import com.hihonor.bu_community.widget.listener.ChooseCircleAndCategoryListener
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.ext.fastLazy
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwedittext.widget.HwEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

abstract class BaseCommonSendPostActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BasePictureUploadActivity<VM, VB>() {

    private var draftBean: SendPostDraftBean? = null

    /**
     * Created on first access and scoped to this activity, separate from the VM type parameter, so
     * subclasses and this class share one instance.
     */
    val commonViewModel: CommonSendPostViewModel by fastLazy {
        ViewModelProvider(this).get<CommonSendPostViewModel>(CommonSendPostViewModel::class.java)
    }

    /**
     * These pixel sizes are subtracted from the raw keyboard height in the layout listener.
     */
    private val mNavigationHeight by fastLazy { SizeHelper.visibleNavigationBarHeight(this) }
    private val dp1 by fastLazy { SizeHelper.getPxFromDp(R.dimen.compat_width_height_1dp) }
    private val mMagicBottomFixed by fastLazy { SizeHelper.getPxFromDp(R.dimen.magic_dimens_default_bottom_fixed) }
    private val mLetterHeight by fastLazy { SizeHelper.getPxFromDp(R.dimen.compat_width_height_16dp) }
    val mCursorSafeArea = 720 //光标上下的安全区域

    companion object {
        const val KEY_FORUM_ID = "forumId"
        const val KEY_SEND_DYNAMIC_POST_DRAFT = "send_dynamic_post_draft"
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_SELECT_MEDIA_LIST = "select_media_list"
        const val REQUEST_CODE_SELECT_CIRCLE = 1001
        /**
         * Pixel threshold: a hidden strip of the window taller than this counts as an open soft
         * keyboard.
         */
        const val SOFT_KEYBOARD_HEIGHT = 350
    }

    open var softKeyBoardChangeListener: SoftKeyBoardChangeListener? = null

    private var chooseCircleAndCategoryView: ChooseCircleAndCategoryView? = null
    private var softKeyboardPlaceholder: View? = null

    override fun setStatusBar() {
        // System bar colors are set only in dark mode; any exception from the bar library is
        // logged and ignored.
        if (isDarkMode()){
            runCatching {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .navigationBarColor(com.hihonor.gamecenter.bu_base.R.color.magic_color_bg_cardview)
                    .statusBarColor(com.hihonor.gamecenter.bu_base.R.color.magic_color_bg_cardview)
                    .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                    .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                    .init()
            }.onFailure {
                GCLog.e(TAG, "setStatusBar Exception is: ${it.message}")
            }
        }
    }

    override fun initData() {
        super.initData()
        // With no stored draft (the default hook returns an empty string), categories are fetched;
        // when a draft exists this fetch is skipped.
        if (getLastEditDraft().isEmpty()) {
            commonViewModel.getAllCategory()
        }
    }

    /**
     * Guarded by draftBean, so the JSON is parsed at most once while a parse succeeds; parsing
     * runs on IO, then restoring views and reporting the visit run on Main.
     */
    suspend fun initLastEditDraftBean() {
        if (draftBean == null) {
            withContext(Dispatchers.Main) {
                draftBean = withContext(Dispatchers.IO) {
                    GsonUtil.fromJson(getLastEditDraft(), SendPostDraftBean::class.java)
                }
                recoverUserData(draftBean)
                commonViewModel.reportVisit()
            }
        }
    }

    override fun initParam(): Boolean {
        // Missing extras become empty strings, which checkForum reads as "no circle chosen".
        commonViewModel.categoryId = intent?.getStringExtra(KEY_CATEGORY_ID) ?: ""
        commonViewModel.forumId = intent?.getStringExtra(KEY_FORUM_ID) ?: ""
        commonViewModel.previousPageCode = previousPageCode
        commonViewModel.previousPageId = previousPageId
        commonViewModel.previousAssCode = previousAssCode
        commonViewModel.previousAssId = previousAssId
        return super.initParam()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        commonViewModel.subForumsLiveData.observe(this) {
            chooseCircleAndCategoryView?.setSubForums(it)
        }
        commonViewModel.selectedForumLiveData.observe(this) {
            chooseCircleAndCategoryView?.setCircleData(it)
        }
        // Runs only if initView has already assigned the chooser view; otherwise the null-safe
        // call skips setting the listener.
        chooseCircleAndCategoryView?.setListener(object : ChooseCircleAndCategoryListener {
            override fun onClickCircle() {
                // The current page code is passed for reporting; the chosen circle returns through
                // onActivityResult under REQUEST_CODE_SELECT_CIRCLE.
                val card = GoRouterHelper.build("/community/CircleListActivity").apply {
                    putString("key_from_page_code", ReportArgsHelper.current_page_code)
                }
                GoRouterHelper.safeGo(card, this@BaseCommonSendPostActivity, REQUEST_CODE_SELECT_CIRCLE)
            }

            override fun onSelectedCircle(circleId: String) {
                commonViewModel.forumId = circleId
            }

            override fun onSelectedSubForum(subForumId: String) {
                // Hiding the keyboard after a sub-forum pick lets the layout listener shrink the
                // placeholder.
                commonViewModel.subForumId = subForumId
                KeyboardHelper.hideSoftInput(this@BaseCommonSendPostActivity)
            }
        })
    }


    override fun initView() {
        super.initView()
        setTopBarStatusBarHeight()
        initRightTextView()
        chooseCircleAndCategoryView = binding.root.findViewById(R.id.choose_circle_and_category_view)
        softKeyboardPlaceholder = binding.root.findViewById(R.id.soft_keyboard_placeholder)
        // Registered once per view creation and removed in onDestroy.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * Styles the top bar's right text as a compact publish button.
     */
    private fun initRightTextView() {
        setRightText(getString(R.string.publish))
        getRightText()?.run {
            typeface = Typeface.create(getString(R.string.magic_text_font_family_medium), Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.white))
            setBackgroundResource(R.drawable.button_highlight_small_game_style)
            val paddingPx = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.dp_12)
            setPadding(paddingPx, 0, paddingPx, 0)
            gravity = Gravity.CENTER
            minWidth = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_52dp)
            // Height and end margin are applied only when the parent uses MarginLayoutParams;
            // reassigning layoutParams makes the change take effect.
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.height = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_width_height_28dp)
            params?.marginEnd = AppContext.appContext.resources.getDimensionPixelSize(R.dimen.compat_margin_padding_24dp)
            params?.let { layoutParams = it }
        }
    }

    /**
     * Toggles clickability and swaps between the normal and disabled inverse text colors.
     */
    fun enableRightText(enabled: Boolean) {
        getRightText()?.run {
            isEnabled = enabled
            if (enabled) {
                setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_fg_inverse))
            } else {
                setTextColor(ContextCompat.getColor(AppContext.appContext, R.color.magic_color_fg_inverse_disable))
            }
        }
    }

    /**
     * 软键盘状态监听
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The keyboard height is the decor view height minus the visible frame height. Example:
        // decor 2400px, visible frame 0..1500, no padding gives 900, which is above 350, so the
        // placeholder becomes 900 minus the footer sizes; if those sum to 200, it becomes 700.
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        var windowState: Int = SplitModeUtil.getWindowState(this)
        var screenHeightPadding = 0
        // For these four split-mode window states the measured gap gets an extra 42dp of padding.
        if (windowState == 1001
            || windowState == 1011
            || windowState == 1007
            || windowState == 1008
        ) {
            screenHeightPadding = SizeHelper.getPxFromDp(R.dimen.compat_width_height_42dp)
        }
        val screenHeight = window.decorView.height
        val keyHeight = screenHeight - (rect.bottom - rect.top) + screenHeightPadding
        GCLog.d(TAG, "windowState$windowState")
        if (keyHeight > SOFT_KEYBOARD_HEIGHT) {
            val finalHeight =
                keyHeight - mMagicBottomFixed - mNavigationHeight - mLetterHeight//软键盘高度 - footer的高度
            // Setting layoutParams requests a new layout, which fires this listener again;
            // comparing with the last height stops it from resizing and notifying on every pass.
            if (mLastSoftKeyboardHeight != finalHeight) {
                softKeyboardPlaceholder?.layoutParams?.let {
                    // The placeholder never drops below 1dp, even when the footer sizes exceed the
                    // keyboard height.
                    it.height = if (finalHeight >= dp1) finalHeight else dp1
                    softKeyboardPlaceholder?.layoutParams = it
                }
                softKeyBoardChangeListener?.onSoftKeyBoardChange(true)
                mLastSoftKeyboardHeight = finalHeight
            }
        } else {
            // mLastSoftKeyboardHeight starts at 0, so the first layout without a keyboard still
            // sets 1dp and reports "hidden" once.
            if (mLastSoftKeyboardHeight != dp1) {
                softKeyboardPlaceholder?.layoutParams?.let {
                    it.height = dp1
                    softKeyboardPlaceholder?.layoutParams = it
                }
                softKeyBoardChangeListener?.onSoftKeyBoardChange(false)
                mLastSoftKeyboardHeight = dp1
            }
        }
    }

    /**
     * 点击未滑动时扩大编辑框点击区域
     */
    val scrollTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        // Tells a tap from a swipe: only a tap, meaning no move past 100px on either axis from the
        // down point, expands the edit area on release.
        var downX = 0f
        var downY = 0f
        var isScrolling = false
        val SWIPE_THRESHOLD = 100

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event == null) return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    isScrolling = false
                    // Returning true on down makes the view receive the following move and up
                    // events; all other events return false so scrolling still works.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY
                    // Recomputed on each move from the down point, so a finger that drifts out and
                    // comes back within 100px is treated as a tap again.
                    isScrolling = abs(deltaX) > SWIPE_THRESHOLD || abs(deltaY) > SWIPE_THRESHOLD
                }
                MotionEvent.ACTION_UP -> {
                    if (!isScrolling) expandEditTextClickArea()
                }
            }
            return false
        }
    }

    /**
     * 发帖-编辑草稿弹窗
     */
    open fun isShowSaveDraftDialog() = false

    /**
     * Returns the draft as JSON; an empty string means there is no draft to restore.
     */
    open fun getLastEditDraft() = ""

    open fun savePostEditDraftDialogResult(shouldSaveDraft: Boolean) {}

    open fun saveDraftData(draftBean: SendPostDraftBean) {}

    /**
     * A draft saved mid-upload cannot be resumed: the user is told, and the draft is saved back
     * with the flag cleared.
     */
    open fun recoverUserData(draftBean: SendPostDraftBean?) {
        if (draftBean?.isUploading == true) {
            XToast.showShortToast(R.string.recover_draft_fail_content)
            draftBean.isUploading = false
            saveDraftData(draftBean)
        }
        draftBean?.forum?.let {
            commonViewModel.forumId = it.forumId ?: ""
            commonViewModel.selectedForumLiveData.value = it
        }

        // With a null draft, the sub-forum and trace ID are reset to empty strings, and the
        // chooser is given an empty selection.
        commonViewModel.subForumId = draftBean?.subForumId ?: ""
        draftBean?.subForums?.let {
            commonViewModel.subForumsLiveData.value = it
        }

        commonViewModel.postTraceId = draftBean?.traceId ?: ""
        chooseCircleAndCategoryView?.setSelectedSubForum(commonViewModel.subForumId)

    }

    override fun onResume() {
        super.onResume()
        // lastFocusedView is recorded in dispatchTouchEvent, so returning to the screen refocuses
        // that editor and reopens the keyboard.
        if (lastFocusedView != null && lastFocusedView is HwEditText) {
            showSoftKeyBoard(lastFocusedView as HwEditText)
        }
        // A visit is reported on resume only after a trace ID exists, whether restored from a
        // draft or set elsewhere.
        if (commonViewModel.postTraceId.isNotEmpty()) commonViewModel.reportVisit()
    }

    /**
     * 检查发帖是否可用
     * */
    fun checkCommonSendPost(): Boolean {
        // Checks run in order: a 2-second debounce keyed by the concrete class name, then the
        // network, then a chosen circle; each failure returns false, and the last two also show a
        // toast.
        if (isFastExecute(interval = 2000L, key = javaClass.simpleName)) {
            GCLog.d(TAG, "checkCommonSendPost isFastDoubleClick")
            return false
        }
        if (!NetworkHelper.isNetAvailable()) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return false
        }
        if (!checkForum()) {
            showToast(getString(R.string.choose_a_circle))
            return false
        }
        return true
    }

    private fun checkForum() = commonViewModel.forumId.isNotEmpty()

    private fun checkSubForum() = commonViewModel.subForumId.isNotEmpty()

    override fun onBackPressed() {
        // With the dialog, going back waits for the user's choice; cancelling the dialog runs
        // neither callback, so the activity stays open.
        if (isShowSaveDraftDialog()) {
            showSavePostDraft {
                savePostEditDraftDialogResult(it)
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = findViewById<View>(android.R.id.content)
            val view = currentFocus
            // A down event outside the focused HwEditText clears its focus; the editor is still
            // recorded so onResume can restore it.
            if (view is HwEditText) {
                val srcRect = Rect()
                view.getGlobalVisibleRect(srcRect)
                if (!srcRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                }
                lastFocusedView = view
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 点击编辑框，光标展示
     */
    open fun expandEditTextClickArea() {}

    /**
     * Last height applied to the placeholder, in px; compared in the layout listener to skip
     * repeated work.
     */
    private var mLastSoftKeyboardHeight = 0

    /**
     * type 1 selects the image-deletion text, and any other value selects the video text; the
     * dialog is dismissed before the caller's handler runs.
     */
    fun deleteShowDialog(type: Int = 1, dialogBtnClick: DialogBtnClick) {
        DialogCustomFragment.Builder().setRedPositiveBtn(true)
            .setContent(
                if (type == 1) R.string.dialog_content_delete_image
                else R.string.dialog_content_delete_video
            )
            .setNegative(R.string.zy_cancel)
            .setPositive(R.string.Delete)
            .isCancelable(true).setOnClickPositiveListener {
                it.dismiss()
                dialogBtnClick.onClick(it)
            }
            .build()
            .showInActivity(this)
    }

    /**
     * Positive saves and negative discards; both report to the callback, which performs the back
     * navigation, and the negative path also calls finish.
     */
    private fun showSavePostDraft(result: (Boolean) -> Unit) {
        DialogCustomFragment.Builder().setRedNegativeBtn(true)
            .setContent(R.string.dialog_keep_content)
            .setNegative(R.string.dialog_no_keep_content)
            .setPositive(R.string.save)
            .isCancelable(true)
            .setOnClickPositiveListener {
                it.dismiss()
                result.invoke(true)
            }
            .setOnClickNegativeListener {
                it.dismiss()
                result.invoke(false)
                finish()
            }
            .build()
            .showInActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the listener does not outlive the activity.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful circle pick; a failure while reading the serializable extra
        // gives null and is ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_SELECT_CIRCLE) {
            val selectForum = runCatching {
                data.extras?.run { IntentUtils.safeGetSerializable(this, "select_forum", Forum::class.java) }
            }.getOrNull()
            if (selectForum != null) {
                // Picking the same circle changes nothing; a new one replaces the forum, fetches
                // its sub-forums and clears the previous sub-forum choice.
                if (selectForum.forumId != commonViewModel.forumId) {
                    commonViewModel.forumId = selectForum.forumId ?: ""
                    commonViewModel.selectedForumLiveData.value = selectForum
                    commonViewModel.getSubForums()
                    commonViewModel.subForumId = ""
                }
            }
        }
    }

    /**
     *处理帖子发送结果
     * */
    fun setResultFinish(title: String?, uploadCoverBitmap: Bitmap?) {
        dismissLoadingDialog()
        // The bus event carries the previous page code, the title and the cover bitmap so another
        // screen can show upload progress before this one closes.
        XEventBus.post("uploading_post_info", UploadingInfoBean(previousPageCode,title,uploadCoverBitmap))
        finish()
    }

    fun showSoftKeyBoard(editText: EditText) {
        // Focus is requested first so the keyboard opens for this editor.
        editText.requestFocus()
        KeyboardHelper.showSoftInput(editText)
    }
}
