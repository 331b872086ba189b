/*
 * Lets the user pick a star rating and write or edit text for an app's comment, then sends it
 * through the view model. The companion's start packs the launch extras, initParam reads them back
 * into fields, and initView fills the icon, name, stars and text from those fields. A text watcher
 * and the rating listener keep the send icon, the counter and the rating description in step with
 * what the user enters. Tapping the send icon runs local checks before calling postComment, and
 * the observer set up in initData handles the reply.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.XAppDetailPageReportManager
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyCommentEditActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.interf.DetailEditTextWatcher
import com.hihonor.gamecenter.bu_gamedetailpage.widgets.CommentRatingBar
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.KeyboardHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

class WriteCommentActivity : BaseUIActivity<WriteCommentViewModel, ZyCommentEditActivityBinding>(),
    View.OnTouchListener {

    companion object {
        private const val LOG_TAG = "WriteCommentActivity"

        /**
         * Starts the screen with a fresh intent whose extra keys must match the ones initParam
         * reads; comment may be null when there is no existing comment to edit.
         */
        fun start(
            context: Context, comment: CommentBean?,
            appIcon: String?,
            appName: String?,
            packageName: String?,
            appId: Int?,
            mVersionCode: Int?,
            mVersionName: String?,
            defaultStars: Int?
        ) {
            val intent = Intent(context, WriteCommentActivity::class.java)
            intent.putExtra("comment", comment)
            intent.putExtra("appIcon", appIcon)
            intent.putExtra("appName", appName)
            intent.putExtra("packageName", packageName)
            intent.putExtra("appId", appId)
            intent.putExtra("versionCode", mVersionCode)
            intent.putExtra("versionName", mVersionName)
            intent.putExtra("defaultStars", defaultStars)
            // Launches through IntentUtils rather than calling context.startActivity directly.
            IntentUtils.safeStartActivity(context, intent)
        }
    }

    private var comment: CommentBean? = null
    private var appIcon: String? = null
    private var appName: String? = null
    private var mPackageName: String? = null
    /**
     * These stay 0 when the extras are absent, and then 0 is what gets reported and posted.
     */
    private var mAppId = 0
    private var mVersionCode = 0
    private var mVersionName: String? = null
    /**
     * Used only when no existing comment supplies a star value.
     */
    private var mDefaultStars: Int = 5

    /**
     * One label per star, so its size is also the highest accepted rating; it is filled in
     * initParam, which must run before initView or ratingChange touch it.
     */
    private lateinit var mCommentLevelDescArray: Array<String>

    /**
     * Highest number of characters inputLimitTips lets the text field keep.
     */
    private val INPUT_MAX_LENGTH: Int = 200

    private val etInputDescriptionTextWatcher: DetailEditTextWatcher = object : DetailEditTextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        // Runs on every edit, including the setText calls in initView and inputLimitTips, so the
        // send icon state always follows the current text.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text dims the send icon to 0.38 alpha and disables it; the length counter only
            // updates when there is text.
            if (TextUtils.isEmpty(s)) {
                setIconMenuEnabled(false)
                setIconMenuAlpha(0.38f)
            } else {
                setIconMenuEnabled(true)
                setIconMenuAlpha(1f)

                //输入文字限制
                inputLimitTips(s)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Posted with a short delay so that fast replies never show the dialog at all; see
     * showDelayLoading.
     */
    private val delayShowLoading = Runnable {
        showLoadingDialog()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    override fun getActivityTitle(): String {
        return getString(R.string.zy_app_publish_comment)
    }

    override fun getLayoutId(): Int {
        return R.layout.zy_comment_edit_activity
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun initData() {
        // Four handlers in order: success with no body, API error, exception, and response; the
        // empty first lambda means no work is done there.
        viewModel.gamePostCommentLiveData.observe(this, BaseObserver.Companion.handleResult({

        }, { e ->
            GCLog.w(LOG_TAG, "postCommentLiveData api error, errorCode = ${e.errCode}  errorMsg = ${e.errMsg}")
            // Cancels the pending dialog before any toast is shown.
            hideDelayLoading()
            // Only the three listed codes get their own toast; any other API error is logged and
            // nothing is shown to the user.
            when (e.errCode) {
                -101 -> {
                    XToast.showShortToast(R.string.error_tip_not_network)
                }

                -102 -> {
                    XToast.showShortToast(R.string.zy_conn_no_network)
                }

                3 -> {
                    XToast.showShortToast(R.string.account_disabled)
                }

                else -> {
                    val errorMsg = e.errMsg
                    GCLog.w(LOG_TAG, "postCommentLiveData error, errorMsg = $errorMsg")
                }
            }

        }, { e ->
            hideDelayLoading()
            val errorMsg = e.message
            GCLog.e(LOG_TAG, "postCommentLiveData error, errorMsg = ${errorMsg}")
            // A null exception message shows no toast.
            errorMsg?.let { XToast.showShortToast(it) }
        }, { it ->
            hideDelayLoading()

            if (it != null) {
                // Only errorCode 0 counts as published, which shows a toast, asks listeners to
                // refresh the comment list, reports success twice and closes the screen; any other
                // code keeps the screen open so the user can retry.
                if (it.errorCode == 0) {
                    XToast.showShortToast(R.string.zy_app_publish_success)
                    XEventBus.post("REFRESH_COMMENT_LIST", "")
                    GCReportManager.reportAppDetailCommentPublishSuccess(mPackageName, mAppId, mVersionCode)
                    XAppDetailPageReportManager.reportSendCommentSuccess(mPackageName, mAppId, mVersionCode)
                    finish()
                } else {
                    GCLog.w(LOG_TAG, "postCommentLiveData error, resp.errorCode == ${it.errorCode}")
                    XToast.showShortToast(it.errorMessage)
                    XAppDetailPageReportManager.reportSendCommentFail(mPackageName, mAppId, mVersionCode)
                }
            }
        }))
    }

    /**
     * Reads the launch extras and returns true only when a non-blank package name arrived.
     */
    override fun initParam(): Boolean {
        val intent = intent
        if (intent != null) {
            // A failed read of the comment extra is ignored and leaves comment null, so the screen
            // behaves as a new comment.
            try {
                comment =
                        IntentUtils.safeGetSerializableExtra(intent, "comment", CommentBean::class.java)
            } catch (e: Throwable) {
            }
            mDefaultStars = intent.getIntExtra("defaultStars", 5)
            appIcon = intent.getStringExtra("appIcon")
            appName = intent.getStringExtra("appName")
            mPackageName = intent.getStringExtra("packageName")
            mAppId = intent.getIntExtra("appId", 0)
            mVersionCode = intent.getIntExtra("versionCode", 0)
            mVersionName = intent.getStringExtra("versionName")
        }
        // Loaded here, even without an intent, so the array exists before initView indexes it.
        mCommentLevelDescArray = resources.getStringArray(R.array.zy_app_comment_level_desc)
        return !StringUtil.isNullEmptyOrSpace(mPackageName)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Adds the send icon to the toolbar and gives it a spoken label.
        showIconMenu(R.drawable.title_icsvg_public_toolbar_sent)?.contentDescription = getString(R.string.zy_app_publish_comment)
        binding.zyQuestionDes.typeface = TypeFaceUtil.getType55ST()

        GlideHelper.loadImage(this, binding.zyAppCommentIvAppIcon, appIcon, 0, 0, 12, intArrayOf(0))

        binding.zyAppCommentTvAppName.text = appName ?: ""
        //字号较小时增加行距
        binding.zyAppCommentTvAppName.post {
            val density: Float = SizeHelper.getDensity(this)
            if (binding.zyAppCommentTvAppName.textSize < 15 * density) {
                binding.zyAppCommentTvAppName.setLineSpacing(3 * density, 1F)
            }
        }

        // Mirrors the rating bar in right-to-left layouts.
        if (LayoutHelper.isRtl(AppContext.appContext)) {
            binding.zyAppCommentEditRatingBar.rotationY = 180F
        }
        //默认值为5星
        val comment = comment

        // With five labels, a stored star of 7 is capped to 5 and then shows label index 4; stars
        // below the cap pass through unchanged.
        val maxStar = mCommentLevelDescArray.size

        val stars = if ((comment?.star ?: mDefaultStars) > maxStar)
            maxStar
        else {
            comment?.star ?: mDefaultStars
        }
        binding.zyAppCommentEditRatingBar.rating = stars.toFloat()

        (stars - 1).let {
            // The index is stars minus 1, so 0 stars gives index -1 and an empty description.
            if (it in 0 until maxStar) {
                binding.zyAppCommentEditDesc.text = mCommentLevelDescArray[it]
                binding.zyAppCommentEditRatingBar.contentDescription =
                    mCommentLevelDescArray[it]
            } else {
                binding.zyAppCommentEditDesc.text = ""
                binding.zyAppCommentEditRatingBar.contentDescription = ""
            }
        }

        //隐藏 rating bar 的stars状态描述
        ViewCompat.setAccessibilityDelegate(
            binding.zyAppCommentEditRatingBar,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Clears the role description so screen readers speak only the level label set
                    // as contentDescription.
                    info.roleDescription = ""
                }
            })
        // The watcher is added before setText, so the prefilled text also goes through
        // onTextChanged and inputLimitTips.
        binding.zyQuestionDes.addTextChangedListener(etInputDescriptionTextWatcher)
        val textDesc = comment?.content ?: ("")
        binding.zyQuestionDes.setText(textDesc)
        // Puts the cursor after the prefilled text.
        binding.zyQuestionDes.setSelection(textDesc.length)
        // Waits 500 ms before focusing the field and opening the keyboard.
        binding.zyQuestionDes.postDelayed({
            binding.zyQuestionDes.requestFocus()
            KeyboardHelper.showSoftInput(binding.zyQuestionDes)
        },500L)
        // Sets the first state of the send icon from the prefilled content: enabled only when an
        // existing comment has text.
        comment?.let {
            if (!TextUtils.isEmpty(comment.content)) {
                setIconMenuEnabled(true)
                setIconMenuAlpha(1f)
            } else {
                setIconMenuEnabled(false)
                setIconMenuAlpha(0.38f)
            }
        } ?: run {
            setIconMenuEnabled(false)
            setIconMenuAlpha(0.38f)
        }

        // The same onTouch handles both the scroll root and the text field.
        binding.writeCommentSvRoot.setOnTouchListener(this)
        binding.zyQuestionDes.setOnTouchListener(this)

        // Tints layer 0 of the rating bar's progress drawable; the cast fails if that drawable is
        // not a LayerDrawable.
        val layerDrawable: LayerDrawable = binding.zyAppCommentEditRatingBar.progressDrawable as LayerDrawable
        val starDrawable: Drawable = DrawableCompat.wrap(layerDrawable.getDrawable(0))
        DrawableCompat.setTint(starDrawable, getResources().getColor(R.color.magic_control_normal_2))
        // The listener holds the activity weakly, so a bar that outlives the screen does not keep
        // it in memory.
        binding.zyAppCommentEditRatingBar.setOnRatingChangeListener(MyOnRatingChangeListener(this))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // Removes a pending loading runnable and the text watcher before the views go away.
        binding.zyAppCommentEditRatingBar.removeCallbacks(delayShowLoading)
        binding.zyQuestionDes.removeTextChangedListener(etInputDescriptionTextWatcher)
        super.onDestroy()
    }

    /**
     * Checks run in this order and the first failure shows a toast and stops: app installed, at
     * least one star, non-blank trimmed text, a network available.
     */
    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        if (!PackageHelper.checkApkIsInstalledWithPkg(mPackageName)) {
            XToast.showShortToast(getString(R.string.install_the_app_first))
            return
        }
        if (binding.zyAppCommentEditRatingBar.rating <= 0) {
            XToast.showShortToast(R.string.zy_app_comment_select_star_hint)
            return
        }
        val commentContent: String = binding.zyQuestionDes.text.toString().trim()
        if (TextUtils.isEmpty(commentContent)) {
            XToast.showShortToast(R.string.zy_content_input_cannot_be_empty)
            return
        }
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        // The dialog appears 50 ms from now unless a reply arrives first and hideDelayLoading
        // cancels it.
        showDelayLoading()
        // A commentId of 0 is sent when there is no existing comment; the float rating is rounded,
        // so 3.5 becomes 4.
        viewModel.postComment(
            comment?.commentId ?: 0, mPackageName ?: "", mAppId, mVersionCode, mVersionName
            ?: "", commentContent,
            binding.zyAppCommentEditRatingBar.rating.roundToInt()
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }


    /**
     * Forwards rating changes to ratingChange while the activity is still alive; after collection
     * the change is dropped.
     */
    private class MyOnRatingChangeListener(activity: WriteCommentActivity) :
        CommentRatingBar.OnRatingChangeListener {

        private val wkActivity: WeakReference<WriteCommentActivity> = WeakReference(activity)

        override fun onRatingChange(rating: Int) {
            val ctxActivity = wkActivity.get()
            ctxActivity?.ratingChange(rating)
        }
    }

    /**
     * Updates the counter, for example "120/200". With 205 characters the field shakes and is cut
     * to the first 200; that setText calls onTextChanged again with 200 characters and briefly
     * sets the normal style, and then the error background and red counter set here replace it.
     */
    @SuppressLint("SetTextI18n")
    private fun inputLimitTips(s: CharSequence) {
        val inputTexLength: Int = s.length
        binding.tvInputLength.text = "$inputTexLength/$INPUT_MAX_LENGTH"
        if (inputTexLength > INPUT_MAX_LENGTH) {
            binding.zyQuestionDes.startAnimation(AnimationUtil.shakeAnimation(2F))
            binding.zyQuestionDes.setText(s.slice(0 until INPUT_MAX_LENGTH))
            binding.zyQuestionDes.setSelection(INPUT_MAX_LENGTH)
            binding.clDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_error_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.color_red_de0))
        } else {
            binding.clDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_normal_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.magic_color_text_tertiary))
        }
    }

    /**
     * Ignores ratings outside 0 to the number of labels. A rating of 0 turns the text menu off and
     * clears the description but keeps the old contentDescription; a rating of 4 shows label index
     * 3.
     */
    private fun ratingChange(rating: Int) {
        if (rating < 0 || rating > mCommentLevelDescArray.size) {
            return
        }
        setTextMenuEnable(rating > 0)
        if (rating == 0) {
            binding.zyAppCommentEditDesc.text = ("")
        } else {
            binding.zyAppCommentEditDesc.text =
                mCommentLevelDescArray[rating - 1]
            binding.zyAppCommentEditRatingBar.contentDescription =
                mCommentLevelDescArray[rating - 1]
        }
    }

    /**
     * Posts on the rating bar so the runnable can be removed from the same view in
     * hideDelayLoading and onDestroy.
     */
    private fun showDelayLoading() {
        binding.zyAppCommentEditRatingBar.postDelayed(delayShowLoading, 50L)
    }

    /**
     * Removes the pending runnable and then dismisses any dialog already shown, so both a fast and
     * a slow reply end with no dialog.
     */
    private fun hideDelayLoading() {
        binding.zyAppCommentEditRatingBar.removeCallbacks(delayShowLoading)
        dismissLoadingDialog()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A touch on the scroll root hides the keyboard and clears focus from the text field, but
        // only when some view has focus.
        if (view == binding.writeCommentSvRoot) {
            this.currentFocus?.let {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                binding.zyQuestionDes.clearFocus()
            }
        }

        // While the text field can scroll, its parent is asked not to take the gesture so the
        // field scrolls its own text; the request is lifted on ACTION_UP.
        if (view == binding.zyQuestionDes && (binding.zyQuestionDes.canScrollVertically(- 1)
                        || binding.zyQuestionDes.canScrollVertically(0))
        ) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returns false so the views still run their normal touch handling.
        return false
    }
}
