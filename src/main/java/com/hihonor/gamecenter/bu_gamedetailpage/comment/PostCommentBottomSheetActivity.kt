/*
 * Shows a bottom sheet where the user picks a star score and types comment text for an installed
 * app, then sends it through the view model and reacts to the result. Launch data travels as
 * intent extras written by start() and read back in initParam(), which fills the fields that
 * initView() uses to set up the views. The star view, the text watcher and the initial setup all
 * apply the same rule: posting is enabled only when there is text and a positive score. A keyboard
 * listener and two sheet-state listeners keep the sheet position and the soft keyboard in step,
 * and a HIDDEN sheet state ends the activity. initData() observes the post result, cancels the
 * delayed loading dialog, shows a toast, reports the outcome and finishes on success.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.GamePostCommentResp
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.view.StarScoreView
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.PostCommentBottomSheetActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.interf.DetailEditTextWatcher
import com.hihonor.gamecenter.bu_gamedetailpage.report.AppDetailReportHelper
import com.hihonor.gamecenter.bu_gamedetailpage.viewmodel.ReplyOperationManager
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet.SheetSlideListener
import com.hihonor.uikit.hwbottomsheet.widget.HwBottomSheet.SheetState
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.lang.ref.WeakReference

/**
 * Activity that hosts the sliding sheet; it also acts as the View.OnTouchListener for the comment
 * box, which lets the box decide on each touch whether its parent may intercept vertical drags.
 */
@NBSInstrumented
class PostCommentBottomSheetActivity :
    BaseUIActivity<WriteCommentViewModel, PostCommentBottomSheetActivityBinding>(), View.OnTouchListener {

    /**
     * Tag for the GCLog messages written when the post result comes back.
     */
    private val LOG_TAG = "${PostCommentBottomSheetActivity::class.java.simpleName}"

    /**
     * Comment passed in by the caller. Its star and content prefill the sheet, and its commentId
     * becomes the parentId of the post; 0 is used when it is null.
     */
    private var comment: CommentBean? = null
    /**
     * Star-level captions loaded in initParam(). Its size is the highest score the sheet accepts,
     * and entry score - 1 is the caption for a score.
     */
    private var mCommentLevelDescArray: Array<String>? = null
    /**
     * Requested initial score from the intent. initView() clamps it to the caption count and falls
     * back to the comment's star when it is 0 or less.
     */
    private var mDefaultStars = 0
    private var appIcon: String? = null
    private var appName: String? = null
    private var mPackageName: String? = null
    private var mAppId: Int = 0
    private var mVersionCode: Int = 0
    private var mVersionName: String? = null

    private var mFirstPageCode: String? = null
    private var mCurrentPageCode: String? = null
    private var mFromPageCode: String? = null
    private var mFromPageId: String? = null
    private var mFromAssId: String? = null

    /**
     * Accent color from the intent. A value of 0 means none was given, and initView() then uses
     * game_accent for the button and caption text.
     */
    private var immersiveBtnColor = 0

    /**
     * 发布评论的输入上限
     */
    private val INPUT_MAX_LENGTH = 1000

    /**
     * Padding above the drag content in dp. It is also subtracted when the content area's maximum
     * height is computed.
     */
    private val mContentAreaTopMargin = 8f
    /**
     * Fraction of the usable screen height at which the half-open sheet rests; it is also used in
     * the content height calculation.
     */
    private val mAnchorPoint = 0.635f
    /**
     * Space in dp kept below the edit area when the content area is sized.
     */
    private val mEditTextBottomMargin = 24f

    override fun getLayoutId(): Int = R.layout.post_comment_bottom_sheet_activity

    override fun getTopbarStyle(): TOPBAR_STYLE = TOPBAR_STYLE.NONE

    /**
     * Passes each touch to the gesture instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun initView() {
        // An intent color of 0 means unset, so the theme accent takes over for the button and the
        // caption text.
        var btnColor = immersiveBtnColor
        if (btnColor == 0) {
            btnColor = AppContext.appContext.getColor(R.color.game_accent)
        }
        binding.postCommentBtn.setTextColor(btnColor)
        binding.appCommentEditDesc.setTextColor(btnColor)

        // 设置dragContent顶部距离边界和内容区域的间距
        binding.dragContent.setPadding(
            binding.dragContent.paddingLeft, SizeHelper.dp2px(mContentAreaTopMargin),
            binding.dragContent.paddingRight, binding.dragContent.paddingBottom
        )

        // 设置抽屉内容区距离手机状态栏的高度
        binding.slidingLayout.heightGap = SizeHelper.getStatusBarHeight(AppContext.appContext)
        // 设置半屏初始位置
        binding.slidingLayout.anchorPoint = mAnchorPoint
        // 设置拖拽区域背景色
        binding.slidingLayout.dragViewBackgroundColor = AppContext.getColor(R.color.common_color_white)
        // 设置滑动监听器
        binding.slidingLayout.addSheetSlideListener(object : SheetSlideListener {
            override fun onSheetSlide(panel: View, offset: Float) {

            }

            // Ends the activity once the sheet reports HIDDEN, whether the user swiped it away or
            // onBackPressed() set that state.
            override fun onSheetStateChanged(
                panel: View,
                previousState: SheetState,
                newState: SheetState
            ) {
                if (newState == SheetState.HIDDEN) {
                    finish()
                }
            }
        })

        binding.questionDes.typeface = TypeFaceUtil.getType55ST()
        // The counter starts at 0 and is updated by inputLimitTips() on every text change.
        binding.tvInputLength.text = "0/$INPUT_MAX_LENGTH"

        // RTL布局下镜像翻转星级控件
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            binding.starScoreView.rotationY = 180f
        }

        // A positive default score takes priority over the comment's star. Example with five
        // captions: defaultStars 7 becomes 5; defaultStars 0 with a comment star of 3 becomes 3;
        // defaultStars 0 with no comment stays 0.
        val starMaxVal = if (mCommentLevelDescArray != null) mCommentLevelDescArray!!.size else 0
        if (mDefaultStars > 0) {
            if (mDefaultStars > starMaxVal) {
                mDefaultStars = starMaxVal
            }
        } else {
            mDefaultStars = if ((comment?.star ?: mDefaultStars) <= starMaxVal) {
                comment?.star ?: mDefaultStars
            } else {
                starMaxVal
            }
        }
        binding.starScoreView.setCurrentStarScores(mDefaultStars, immersiveBtnColor)
        // Scores from 1 to starMaxVal show their caption. A score of 0 shows the prompt to rate,
        // and that text also becomes the accessibility description.
        if (mDefaultStars - 1 in 0 until starMaxVal) {
            binding.appCommentEditDesc.text = mCommentLevelDescArray?.get(mDefaultStars - 1) ?: ""
            binding.starScoreView.contentDescription = mCommentLevelDescArray?.get(mDefaultStars - 1) ?: ""
        } else {
            binding.appCommentEditDesc.text = AppContext.appContext.getString(R.string.let_s_score_now)
            binding.starScoreView.contentDescription = AppContext.appContext.getString(R.string.let_s_score_now)
        }

        ViewCompat.setAccessibilityDelegate(binding.starScoreView, object : AccessibilityDelegateCompat() {

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Overwrites the role description that the default delegate sets with an empty
                // one.
                info.roleDescription = ""
            }
        })

        // The watcher is attached before setText, so the prefilled content passes through
        // onTextChanged and updates the counter and the button.
        binding.questionDes.addTextChangedListener(etInputDescriptionTextWatcher)
        binding.questionDes.setText(comment?.content ?: "")

        // Applies the posting rule once for the initial state: the button stays disabled unless
        // there is text and a positive score.
        if (binding.questionDes.text.isNullOrEmpty() || binding.starScoreView.getCurrentStarScores() <= 0) {
            postBtnClickable(false)
        } else {
            postBtnClickable(true)
        }

        // The usable height is the screen height minus the status bar and the safe navigation
        // height.
        val virtualHeight = ImmersionBarUtils.getSafetyNavHeight(this)
        val screenHeight: Int = SizeHelper.getScreenHeight() - SizeHelper.getStatusBarHeight(
            AppContext.appContext
        ) - virtualHeight
        // This equals anchorPoint * usableHeight - bottomMargin - topMargin. Example: a usable
        // height of 2000 px at density 3 gives 0.635 * 2000 - 72 - 24 = 1174 px.
        val maxHeight =
            (mAnchorPoint - SizeHelper.dp2px(mEditTextBottomMargin).toFloat() / screenHeight) * screenHeight - SizeHelper.dp2px(
                mContentAreaTopMargin
            )
        binding.contentArea.maxHeight = maxHeight.toInt()
        // Records whether the keyboard listener expanded the sheet, so the state listener below
        // can tell a keyboard-driven expand from a user drag.
        var hasShowKeyboard = false
        binding.slidingLayout.isAllowAnchorLandscapeTablet = true

        // 键盘弹出时展开抽屉，收起时回到半屏位置
        KeyboardHelper.setListener(this, object : KeyboardHelper.OnKeyBoardListener {
            // When the keyboard shows, the sheet expands and hasShowKeyboard is set. When the
            // keyboard hides, the sheet drops to ANCHORED and the flag is cleared. If the sheet is
            // already in the target state, nothing changes and the flag keeps its old value.
            override fun onkeyBoardChanged(isKeyboardShow: Boolean, keyBoardHeight: Int) {
                if (isKeyboardShow && binding.slidingLayout.sheetState != SheetState.EXPANDED) {
                    binding.slidingLayout.sheetState = SheetState.EXPANDED
                    hasShowKeyboard = true
                    return
                }
                if (!isKeyboardShow && binding.slidingLayout.sheetState != SheetState.ANCHORED) {
                    binding.slidingLayout.sheetState = SheetState.ANCHORED
                    hasShowKeyboard = false
                }
            }
        })

        binding.slidingLayout.addSheetSlideListener(object : SheetSlideListener {
            override fun onSheetSlide(panel: View, offset: Float) {

            }

            override fun onSheetStateChanged(
                panel: View,
                previousState: SheetState,
                newState: SheetState
            ) {
                // A move to EXPANDED that the keyboard did not cause focuses the box and opens the
                // keyboard. A move to ANCHORED while the flag is set hides the keyboard and clears
                // focus. Checking the flag stops this listener from repeating what the keyboard
                // listener just did.
                if (newState == SheetState.EXPANDED && !hasShowKeyboard) {
                    binding.questionDes.requestFocus()
                    KeyboardHelper.showSoftInput(binding.questionDes)
                } else if (newState == SheetState.ANCHORED && hasShowKeyboard) {
                    KeyboardHelper.hideSoftInput(binding.questionDes)
                    binding.questionDes.clearFocus()
                }
            }
        })

        // See onTouch(), which decides for each event whether the parent may intercept drags on
        // the comment box.
        binding.questionDes.setOnTouchListener(this)

        // The score listener holds the activity weakly; new scores arrive in starScoreChange().
        binding.starScoreView.setStarScoreChangeListener(OnStarScoreChangeListener(this))

        // Each click is wrapped in instrumentation enter and exit calls around
        // onPostCommentBtnClick().
        binding.postCommentBtn.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            onPostCommentBtnClick()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Lays out behind a transparent navigation bar without fitting system windows; initView()
     * subtracts the navigation height when it sizes the content.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentNavigationBar()
            .navigationBarColor(R.color.common_color_white)
            .init()
    }

    override fun supportBlurTopAndBottomBar(): Boolean = false

    /**
     * Changes only clickability and opacity, using 1 when usable and 0.3 when not.
     * onPostCommentBtnClick() still runs its own star and text checks.
     */
    private fun postBtnClickable(isClick: Boolean) {
        binding.postCommentBtn.isClickable = isClick
        binding.postCommentBtn.alpha = if (isClick) 1f else 0.3f
    }

    /**
     * Reads every launch extra written by start() into the fields and loads the star captions. If
     * reading the serialized comment throws, the error is swallowed and comment stays null, so
     * nothing is prefilled and the post uses parentId 0. Missing numeric extras become 0. Returns
     * false when the package name is null, empty or only whitespace.
     */
    override fun initParam(): Boolean {
        intent?.let {
            try {
                comment = IntentUtils.safeGetSerializableExtra(it, COMMENT, CommentBean::class.java)
            } catch (e: Throwable) {
            }
            mDefaultStars = it.getIntExtra(DEFAULT_STARS, 0)
            appIcon = it.getStringExtra(APP_ICON)
            appName = it.getStringExtra(APP_NAME)
            mPackageName = it.getStringExtra(PACKAGE_NAME)
            mAppId = it.getIntExtra(APP_ID, 0)
            mVersionCode = it.getIntExtra(VERSION_CODE, 0)
            mVersionName = it.getStringExtra(VERSION_NAME)
            mFirstPageCode = it.getStringExtra(FIRST_PAGE_CODE)
            mCurrentPageCode = it.getStringExtra(CURRENT_PAGE_CODE)
            mFromPageCode = it.getStringExtra(FROM_PAGE_CODE)
            mFromPageId = it.getStringExtra(FROM_PAGE_ID)
            mFromAssId = it.getStringExtra(FROM_ASS_ID)
            immersiveBtnColor = it.getIntExtra(KEY_IMMERSIVE_BUTTON_COLOR, 0)
        }
        mCommentLevelDescArray = resources.getStringArray(R.array.app_comment_star_level_desc)
        return !StringUtil.isNullEmptyOrSpace(mPackageName)
    }

    // 编辑框高度<maxHeight，Move事件交给外层布局处理
    // 编辑框高度=maxHeight,Move事件交给编辑框处理
    private fun canEditTextVerticallyScrollable(editText: HwEditText): Boolean {
        // scrollRange is how far the text layout extends past the visible area inside the compound
        // paddings. Example: a 900 px layout in a 600 px view with 20 + 20 padding gives 340, and
        // at scrollY 0 the result is true because 0 < 339. A range of zero gives false, and so
        // does a negative range at scrollY 0.
        val scrollY = editText.scrollY
        val scrollRange =
            editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return if (scrollRange == 0) {
            false
        } else scrollY > 0 || scrollY < scrollRange - 1
    }

    /**
     * When the comment box can scroll, the parent is told not to intercept, so the text scrolls;
     * otherwise the parent may take the move and drag the sheet. Returning false leaves the event
     * to the edit text's own handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v == binding.questionDes && canEditTextVerticallyScrollable(binding.questionDes)) {
            binding.questionDes.parent.requestDisallowInterceptTouchEvent(true)
        } else {
            binding.questionDes.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Updates the counter and the box style for the given text. Over the limit, it shakes the box
     * and cuts the text to INPUT_MAX_LENGTH. That setText runs the watcher again: for 1001
     * characters, the nested call sets 1000/1000 with the normal style, and the outer call then
     * moves the cursor to the end and applies the error background and red counter.
     */
    @SuppressLint("SetTextI18n")
    private fun inputLimitTips(s: CharSequence) {
        val inputLength = s.length
        binding.tvInputLength.text = "$inputLength/$INPUT_MAX_LENGTH"
        if (inputLength > INPUT_MAX_LENGTH) {
            binding.questionDes.startAnimation(AnimationUtil.shakeAnimation(2f))
            binding.questionDes.setText(s.subSequence(0, INPUT_MAX_LENGTH))
            binding.questionDes.setSelection(INPUT_MAX_LENGTH)
            binding.clDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_error_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.color_red_de0))
        } else {
            binding.clDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_normal_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.magic_color_text_tertiary))
        }
    }

    /**
     * Watcher attached in initView() and removed in onDestroy(); only onTextChanged does any work.
     */
    private val etInputDescriptionTextWatcher: DetailEditTextWatcher =
        object : DetailEditTextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 当前编辑框内容是否为空
                if (TextUtils.isEmpty(s)) {
                    postBtnClickable(false)
                } else {
                    // Non-empty text still needs a positive score before posting is enabled.
                    if (binding.starScoreView.getCurrentStarScores() <= 0) {
                        postBtnClickable(false)
                    } else {
                        postBtnClickable(true)
                    }
                }
                // 不能超过上限，提醒字段颜色变化
                inputLimitTips(s)
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
            }
        }

    /**
     * The dialog appears only if no result has arrived within 50 ms, because hideDelayLoading()
     * removes this pending runnable before dismissing.
     */
    private val delayShowLoading = Runnable {
        showLoadingDialog()
    }

    /**
     * Posted on the star view, so the same view is used to remove it in hideDelayLoading() and
     * onDestroy().
     */
    private fun showDelayLoading() {
        binding.starScoreView.postDelayed(delayShowLoading, 50)
    }

    private fun hideDelayLoading() {
        binding.starScoreView.removeCallbacks(delayShowLoading)
        dismissLoadingDialog()
    }

    /**
     * Runs its checks in this order: the app is installed, the score is positive, the trimmed text
     * is not empty, and the network type is not -1. Each failure shows a toast and stops. Only
     * when all pass is the attempt reported, the delayed loading started and the request sent; the
     * result comes back through gamePostCommentLiveData in initData().
     */
    private fun onPostCommentBtnClick() {
        val star: Int = binding.starScoreView.getCurrentStarScores()
        if (!PackageHelper.checkApkIsInstalledWithPkg(mPackageName)) {
            XToast.showShortToast(getString(R.string.install_the_app_first))
            return
        }
        if (star <= 0) {
            XToast.showShortToast(R.string.zy_app_comment_select_star_hint)
            return
        }

        // Spaces at both ends are not sent, so text made only of spaces counts as empty here even
        // though it enabled the button.
        var content = binding.questionDes.text.trim().toString()
        if (TextUtils.isEmpty(content)) {
            XToast.showShortToast(R.string.zy_content_input_cannot_be_empty)
            return
        }

        // Applies the length cap again before sending.
        if (content.length > INPUT_MAX_LENGTH) {
            content = content.substring(0, INPUT_MAX_LENGTH)
        }

        // -1 表示当前无网络
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }

        // Reported before the request, with the chosen score; the outcome is reported separately
        // in initData().
        AppDetailReportHelper.reportPostComment(
            mFirstPageCode, mCurrentPageCode, mFromPageCode, mFromPageId,
            mFromAssId, mPackageName, mAppId.toString(), mVersionCode.toString(), star.toString()
        )
        showDelayLoading()

        // The commentId of the passed comment is sent as parentId; 0 is used when there is no
        // comment.
        val parentId: Int = comment?.commentId ?: 0

        viewModel.postComment(
            parentId,
            mPackageName ?: "",
            mAppId,
            mVersionCode,
            mVersionName ?: "",
            content,
            star
        )
    }

    /**
     * Handles the outcomes of the post request. A request error cancels loading, shows a toast
     * chosen by its code (-102, -101 and 1016 each have a fixed string, and any other code goes
     * through ReplyOperationManager), then reports the failure. Any other exception cancels
     * loading and shows its message if it has one. A response with errorCode 0 shows a success
     * toast, posts REFRESH_COMMENT_LIST on the event bus, reports success and finishes. A non-zero
     * errorCode shows a toast and reports failure, and a null response only cancels loading.
     */
    override fun initData() {
        viewModel.gamePostCommentLiveData
            .observe(this, BaseObserver.handleResult(
                { },
                { requestErrorException: RequestErrorException ->
                    GCLog.e(
                        LOG_TAG,
                        "postCommentLiveData api error, errorCode = ${requestErrorException.errCode}  errorMsg = ${requestErrorException.errMsg}"
                    )
                    hideDelayLoading()
                    val errMsg = requestErrorException.errMsg
                    when (requestErrorException.errCode) {
                        -102 -> XToast.showShortToast(R.string.zy_conn_no_network)
                        -101 -> XToast.showShortToast(R.string.error_tip_not_network)
                        1016 -> XToast.showShortToast(R.string.wishlist_content_violations)
                        else -> {
                            GCLog.w(LOG_TAG, "postCommentLiveData error, errorMsg = $errMsg")
                            XToast.showShortToast(ReplyOperationManager.getCommentErrorTips(requestErrorException.errCode))
                        }
                    }
                    AppDetailReportHelper.reportPostCommentFailed(
                        mFirstPageCode, mCurrentPageCode, mFromPageCode, mFromPageId, mFromAssId,
                        mPackageName, mAppId.toString(), mVersionCode.toString(),
                        requestErrorException.errCode, requestErrorException.errMsg
                    )
                },
                { exception: Exception ->
                    hideDelayLoading()
                    GCLog.e(LOG_TAG, "postCommentLiveData error, errorMsg = ${exception.message}")
                    exception.message?.let { XToast.showShortToast(it) }
                },
                { resp: GamePostCommentResp? ->
                    hideDelayLoading()
                    if (resp != null) {
                        if (resp.errorCode == 0) {
                            XToast.showShortToast(R.string.zy_app_publish_success)
                            XEventBus.post("REFRESH_COMMENT_LIST", "")
                            AppDetailReportHelper.reportPostCommentSuccessfully(
                                mFirstPageCode, mCurrentPageCode, mFromPageCode, mFromPageId, mFromAssId,
                                mPackageName, mAppId.toString(), mVersionCode.toString(),
                                binding.starScoreView.getCurrentStarScores().toString()
                            )
                            // Success ends the screen; finish() hides the sheet first.
                            finish()
                        } else {
                            GCLog.e(LOG_TAG, "postCommentLiveData error, resp.errorCode == ${resp.errorCode}")
                            XToast.showShortToast(ReplyOperationManager.getCommentErrorTips(resp.errorCode))
                            AppDetailReportHelper.reportPostCommentFailed(
                                mFirstPageCode, mCurrentPageCode, mFromPageCode, mFromPageId, mFromAssId,
                                mPackageName, mAppId.toString(), mVersionCode.toString(),
                                resp.errorCode, resp.errorMessage
                            )
                        }
                    }
                }
            ))
    }

    /**
     * Passes the key code to instrumentation, then uses the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the sheet before finishing and turns off the exit transition, matching the zero
     * transition set in onCreate().
     */
    override fun finish() {
        binding.slidingLayout.sheetState = SheetState.HIDDEN
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Back only hides the sheet. The HIDDEN listener added in initView() then calls finish().
     */
    override fun onBackPressed() {
        binding.slidingLayout.sheetState = SheetState.HIDDEN
    }

    /**
     * Applies a score from the star view and ignores scores below 0 or above the caption count.
     * setTextMenuEnable is told whether the score is positive. A score of 0 shows the prompt to
     * rate; a score n from 1 upward shows caption n - 1 as the text and the accessibility
     * description. The button rule then runs again, reading the score back from the star view.
     */
    private fun starScoreChange(score: Int) {
        if (score < 0 || score > (mCommentLevelDescArray?.size ?: 0)) {
            return
        }
        if (score > 0) {
            setTextMenuEnable(true)
        } else {
            setTextMenuEnable(false)
        }
        if (score == 0) {
            binding.appCommentEditDesc.text = getString(R.string.let_s_score_now)
            binding.starScoreView.contentDescription = getString(R.string.let_s_score_now)
        } else {
            binding.appCommentEditDesc.text = mCommentLevelDescArray?.get(score - 1) ?: ""
            binding.starScoreView.contentDescription = mCommentLevelDescArray?.get(score - 1) ?: ""
        }

        if (binding.questionDes.text.isNullOrEmpty() || binding.starScoreView.getCurrentStarScores() <= 0) {
            postBtnClickable(false)
        } else {
            postBtnClickable(true)
        }
    }

    /**
     * Holds the activity through a WeakReference so the star view's listener does not keep it
     * reachable. Once the activity has been collected, score changes are dropped.
     */
    private class OnStarScoreChangeListener constructor(activity: PostCommentBottomSheetActivity) : StarScoreView.OnStarScoreChangeListener {
        private val wkActivity: WeakReference<PostCommentBottomSheetActivity> = WeakReference(activity)

        override fun onScoreChange(stars: Int) {
            wkActivity.get()?.starScoreChange(stars)
        }
    }

    /**
     * Each lifecycle override wraps the super call in instrumentation begin and end calls.
     */
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Sets a zero transition before super.onCreate, so the activity opens without the default
        // animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the pending loading dialog
        binding.starScoreView.removeCallbacks(delayShowLoading)
        // Detaches the text watcher registered in initView() before the base class teardown.
        binding.questionDes.removeTextChangedListener(etInputDescriptionTextWatcher)
        super.onDestroy()
    }

    /**
     * Extra keys shared by start() and initParam(). Renaming a key on only one side leaves the
     * matching field at its default.
     */
    companion object {
        const val COMMENT = "comment"
        const val APP_ICON = "appIcon"
        const val APP_NAME = "appName"
        const val PACKAGE_NAME = "packageName"
        const val APP_ID = "appId"
        const val VERSION_CODE = "versionCode"
        const val VERSION_NAME = "versionName"

        const val FIRST_PAGE_CODE = "firstPageCode"
        const val CURRENT_PAGE_CODE = "currentPageCode"
        const val FROM_PAGE_CODE = "fromPageCode"
        const val FROM_PAGE_ID = "fromPageId"
        const val FROM_ASS_ID = "fromAssId"
        const val DEFAULT_STARS = "defaultStars"

        const val KEY_IMMERSIVE_BUTTON_COLOR = "KEY_IMMERSIVE_BUTTON_COLOR"

        /**
         * Builds the launch intent with each value stored under its companion key and starts it
         * through IntentUtils.safeStartActivity. Null values are stored as given.
         */
        fun start(
            context: Context, comment: CommentBean?, appIcon: String?, appName: String?, packageName: String?,
            appId: Int?, mVersionCode: Int?, mVersionName: String?, defaultStars: Int?,
            firstPageCode: String?, currentPageCode: String?, fromPageCode: String?,
            fromPageId: String?, fromAssId: String?, immersiveBtnColor: Int
        ) {
            val intent = Intent(context, PostCommentBottomSheetActivity::class.java)
            with(intent) {
                putExtra(COMMENT, comment)
                putExtra(APP_ICON, appIcon)
                putExtra(APP_NAME, appName)
                putExtra(PACKAGE_NAME, packageName)
                putExtra(APP_ID, appId)
                putExtra(VERSION_CODE, mVersionCode)
                putExtra(VERSION_NAME, mVersionName)
                putExtra(DEFAULT_STARS, defaultStars)
                putExtra(FIRST_PAGE_CODE, firstPageCode)
                putExtra(CURRENT_PAGE_CODE, currentPageCode)
                putExtra(FROM_PAGE_CODE, fromPageCode)
                putExtra(FROM_PAGE_ID, fromPageId)
                putExtra(FROM_ASS_ID, fromAssId)
                putExtra(KEY_IMMERSIVE_BUTTON_COLOR, immersiveBtnColor)
            }
            IntentUtils.safeStartActivity(context, intent)
        }
    }
}
