/*
 * Shows a screen where the user reports a comment: the comment's avatar, nickname, star rating and
 * foldable text appear above a list of reasons from a string array and a notes box capped at 200
 * characters. startAct packs the comment and package name into the intent, initParam reads them
 * back, and initView builds the views that the other methods fill and read. Tapping the toolbar
 * icon collects the selected reason ids and notes and hands them to the view model. The view
 * model's commentReport result then drives a loading layout, toasts, and finishing the screen on
 * success.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.CommentBean
import com.hihonor.gamecenter.base_net.data.FeedbackIssueBean
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_ui.view.foldview.FoldTextView
import com.hihonor.gamecenter.bu_base.listener.BaseObserver
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.bu_gamedetailpage.comment.adapter.CommentReportAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.CommentReportActivityBinding
import com.hihonor.gamecenter.bu_gamedetailpage.feedback.FeedbackViewModel
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.appmarket.utils.InputFilterUtil
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.TypeFaceUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import unnamed.LogRegistryHelper
import unnamed.MiscHelpers

/**
 * 评论举报
 */
class CommentReportActivity : BaseUIActivity<FeedbackViewModel, CommentReportActivityBinding>(),
    OnTouchListener, FoldTextView.OnMaxLineListener, FoldTextView.OnContentChangedListener {

    private val LOG_TAG = "CommentReportActivity : "
    /**
     * Raw reason texts in array order; each index becomes the id of the matching reason bean.
     */
    private var mIssueData = arrayOf<String>()
    private val INPUT_MAX_LENGTH = 200
    /**
     * Beans built from mIssueData and shared with reportAdapter, whose list is read back when
     * submitting.
     */
    private var mIssueTypeList: MutableList<FeedbackIssueBean> = ArrayList()
    /**
     * Null if the intent carried no comment or it could not be read; the views then fall back to
     * the placeholder avatar and anonymous name, and the fold toggles do nothing.
     */
    private var currentComment: CommentBean? = null
    private var pName: String? = null
    private var reportAdapter: CommentReportAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.comment_report_activity
    }

    override fun getActivityTitle(): String {
        return resources.getString(R.string.title_report)
    }

    /**
     * Returns true whenever an intent exists, even if the comment extra failed to load.
     */
    override fun initParam(): Boolean {
        if (intent != null) {
            // A failure while reading the serializable extra is swallowed here, so currentComment
            // simply stays null instead of crashing the screen.
            runCatching {
                currentComment =
                    IntentUtils.safeGetSerializableExtra(intent, "current_comment", CommentBean::class.java)
            }
            pName = intent.getStringExtra("package_name")
            return true
        }
        return false
    }

    override fun initData() {
        // The list reaches the adapter only if initView has already created reportAdapter;
        // otherwise the safe call skips it.
        initIssueData()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        showIconMenu(R.drawable.title_icsvg_public_toolbar_comfirm)?.contentDescription =
            getString(R.string.title_report)

        showBackNavBtn(false, 0)
        showCloseNavBtn(true, R.drawable.title_icsvg_public_toolbar_cancel)

        binding.etSupplementaryNotes.typeface = TypeFaceUtil.getType55ST()
        binding.reasonList.layoutManager = LinearLayoutManager(this)
        binding.reasonList.isNestedScrollingEnabled = false
        // Anonymous subclass of CommentReportAdapter; it holds the selection state that
        // onIconMenuClick reads.
        reportAdapter = object : CommentReportAdapter(this) {}
        binding.reasonList.adapter = reportAdapter

        GlideHelper.loadCircleImage(
            this,
            binding.ivAppIcon,
            currentComment?.avatar,
            R.drawable.zy_usercenter_unlogin_logo
        )

        // An empty or null nickname, or a missing comment, shows the anonymous-user string.
        if (TextUtils.isEmpty(currentComment?.nickname)) {
            binding.userNickname.text = resources.getString(R.string.zy_anonymous_user)
        } else {
            binding.userNickname.text = currentComment?.nickname
        }

        currentComment?.let {
            binding.zyAppCommentScoreRatingbar.rating = it.star.toFloat()
        }
        // Applies the saved fold state right away; the listener below applies it again after the
        // first layout pass.
        setExpandView(currentComment?.content, currentComment?.isExpand ?: false)
        binding.detailCommentContentTextview.viewTreeObserver?.addOnGlobalLayoutListener(
            object :
                OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    setExpandView(currentComment?.content, currentComment?.isExpand ?: false)
                    // Removing itself means this second setExpandView call runs only once, not on
                    // every later layout.
                    binding.detailCommentContentTextview.viewTreeObserver?.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })

        // Registered here and removed in onDestroy; it scrolls the notes into view when the
        // keyboard opens.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)

        binding.scrollview.overScrollMode = View.OVER_SCROLL_NEVER
        // Both views share onTouch, which tells them apart by reference.
        binding.scrollview.setOnTouchListener(this)
        binding.etSupplementaryNotes.setOnTouchListener(this)

        binding.etSupplementaryNotes.filters = arrayOf(InputFilterUtil.inputFilter)
        // Starts the counter at 0/200 before any input arrives.
        binding.tvInputLength.text = "0/$INPUT_MAX_LENGTH"
        binding.etSupplementaryNotes.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override
            fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the truncating setText inside inputLimitTips.
                inputLimitTips(s)
            }

            override
            fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Ids run 0, 1, 2, … in the order of the string array, so a reason's id is its array position.
     */
    private fun initIssueData() {
        mIssueData = resources.getStringArray(R.array.comment_feed_reason_array)
        var i = 0
        for (data in mIssueData) {
            mIssueTypeList.add(FeedbackIssueBean(i++, data, 1))
        }
        reportAdapter?.setFeedbackIssueList(mIssueTypeList)
    }

    /**
     * 文本大于最大长度时显示错误样式，并约束输入长度
     *
     */
    @SuppressLint("SetTextI18n")
    private fun inputLimitTips(s: CharSequence) {
        // Example: pasting text that makes 205 characters shows 205/200, shakes the box, keeps the
        // first 200 characters and puts the cursor at position 200.
        val inputCount = s.length
        binding.tvInputLength.text = "$inputCount/$INPUT_MAX_LENGTH"
        if (inputCount > INPUT_MAX_LENGTH) {
            binding.etSupplementaryNotes.startAnimation(AnimationUtil.shakeAnimation(2.0f))
            // setText calls onTextChanged again with 200 characters, which takes the else branch;
            // the error background and red color set after this line then replace that normal
            // style.
            binding.etSupplementaryNotes.setText(s.substring(0, INPUT_MAX_LENGTH))
            binding.etSupplementaryNotes.setSelection(INPUT_MAX_LENGTH)
            binding.rlDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_error_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.color_red_de0))
        } else {
            binding.rlDetailedDescription.setBackgroundResource(R.drawable.write_comment_et_normal_bg)
            binding.tvInputLength.setTextColor(resources.getColor(R.color.magic_color_text_tertiary))
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // loading shows the overlay; each outcome hides it again before showing its toast.
        viewModel.commentReport.observe(this, BaseObserver.handleResult(
            success = { onReportSuccess(it) }, otherError = { onReportNetworkError(it) }, apiError = { onReportApiError(it) },
            loading = { showLoading() }
        )
        )
    }

    private fun onReportSuccess(info: BaseResponseInfo?) {
        binding.loadingLayout.visibility = View.GONE
        XToast.showShortToast(R.string.comment_report_success)
        // Only a successful report closes the screen; both error paths leave it open so the user
        // can retry.
        finish()
    }

    private fun onReportNetworkError(e: Exception) {
        LogRegistryHelper.logError("commentReport error, errorMsg = ", e.message, LOG_TAG)
        binding.loadingLayout.visibility = View.GONE
        XToast.showShortToast(R.string.zy_no_network_error)
    }

    private fun onReportApiError(e: RequestErrorException) {
        MiscHelpers.logErrorWithInt(
            "commentReport api error, errorCode = ", e.errCode, "  errorMsg = ", e.errMsg, LOG_TAG
        )
        binding.loadingLayout.visibility = View.GONE
        // Codes 3 and 1011 get their own toasts; any other API error code shows the generic
        // report-failure toast.
        if (e.errCode == 3) {
            XToast.showShortToast(R.string.account_disabled)
        } else if (e.errCode == 1011) {
            XToast.showShortToast(R.string.cannot_submit_repeatedly)
        } else {
            XToast.showShortToast(R.string.comment_report_fail)
        }
    }

    private fun showLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // An APN type of -1 is treated as no network, so the request is not sent.
        if (NetworkHelper.getAPNType() == -1) {
            XToast.showShortToast(R.string.zy_no_network_error)
            return
        }
        val commentIssueList = ArrayList<String>()
        val feedbackIssueList = reportAdapter?.feedbackIssueList ?: emptyList()
        // A bean counts as selected when isSelect is 0; its id is sent as a string.
        for (feedbackIssueBean in feedbackIssueList) {
            // 0 marks a selected reason
            if (feedbackIssueBean.isSelect == 0) {
                commentIssueList.add(feedbackIssueBean.id.toString())
            }
        }
        // The notes are trimmed, so whitespace-only input is sent as an empty string.
        val commentInfo = binding.etSupplementaryNotes.text.toString().trim()
        // Notes alone are not enough; at least one reason must be chosen before anything is sent.
        if (commentIssueList.size > 0) {
            viewModel.getCommentReport(
                currentComment?.commentId ?: -1,
                pName ?: "",
                commentInfo,
                commentIssueList
            )
        } else {
            XToast.showShortToast(R.string.choose_report_reason)
        }
    }

    /**
     * Runs twice during initView, so the listeners below are set again each time; both click
     * handlers flip currentComment.isExpand and fold or unfold the text in step.
     */
    private fun setExpandView(content: String?, isExpand: Boolean) {
        if (content == null) return
        setCommentInfoText(content, isExpand)
        binding.detailCommentContentTextview.setMaxLine(2)
        binding.detailCommentContentTextview.setOnMaxLineListener(this, binding.openOrFoldTv)
        binding.detailCommentContentTextview.setOnContentChangedListener(
            this, binding.openOrFoldTv
        )
        binding.detailCommentContentTextview.setOnClickListener(View.OnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                return@OnClickListener
            }
            // Tapping the text toggles only when it spans at least two lines; the fold button
            // toggles whatever the line count.
            if (binding.detailCommentContentTextview.lineCount >= 2) {
                val comment = currentComment ?: return@OnClickListener
                comment.isExpand = !comment.isExpand
                binding.detailCommentContentTextview.switchContent()
            }
        })
        binding.openOrFoldTv.setOnClickListener(View.OnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                return@OnClickListener
            }
            val comment = currentComment ?: return@OnClickListener
            comment.isExpand = !comment.isExpand
            binding.detailCommentContentTextview.switchContent()
        })
    }

    private fun setCommentInfoText(content: String, isExpand: Boolean) {
        // Empty content hides the text view but leaves the fold button untouched.
        if (TextUtils.isEmpty(content)) {
            binding.detailCommentContentTextview.visibility = View.GONE
        } else {
            binding.detailCommentContentTextview.visibility = View.VISIBLE
            // The button label reflects the state being entered, "put away" when expanded and
            // "unfold" when folded.
            if (isExpand) {
                binding.openOrFoldTv.text = resources.getString(R.string.pu_away)
            } else {
                binding.openOrFoldTv.text = resources.getString(R.string.unfold)
            }
            binding.detailCommentContentTextview.setContent(content, isExpand)
        }
    }

    /**
     * arrowImageView is openOrFoldTv as passed in setExpandView, so the fold button shows only
     * when the text runs past the two-line limit.
     */
    override fun onMaxLine(above: Boolean, arrowImageView: View?) {
        arrowImageView?.visibility = if (above) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the button label in sync when the text view switches content itself.
     */
    override fun onContentChanged(isShowAll: Boolean) {
        if (isShowAll) {
            binding.openOrFoldTv.text = resources.getString(R.string.pu_away)
        } else {
            binding.openOrFoldTv.text = resources.getString(R.string.unfold)
        }
    }

    /**
     * 软键盘弹出高度超过屏幕高度的1/6且输入框有焦点时，滚动到底部
     */
    private val mGlobalLayoutListener = OnGlobalLayoutListener {
        // Example: a 2400 px tall decor view with 1500 px visible gives 900, which is more than
        // 2400 / 6 = 400, so with the notes focused the scroll view moves down by the keyboard
        // height.
        val r = Rect()
        window.decorView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        val totalHeight = window.decorView.height
        val calculatedHeight = totalHeight - visibleHeight
        if (calculatedHeight > totalHeight / 6 && binding.etSupplementaryNotes.isFocused) {
            binding.scrollview.smoothScrollTo(
                0,
                binding.scrollview.bottom + calculatedHeight
            )
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the listener does not outlive the activity.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        super.onDestroy()
    }

    override fun setStatusBar() {
        // In light mode this override does nothing and does not call super.
        if (isDarkMode()) {
            ImmersionBar.with(this)
                .fitsSystemWindows(!supportBlurTopAndBottomBar())
                .navigationBarColor(R.color.magic_color_bg_cardview)
                .statusBarColor(R.color.magic_color_bg_cardview)
                .statusBarDarkFont(!ImmersionBarHelper.isDarkMode(this))
                .navigationBarDarkIcon(!ImmersionBarHelper.isDarkMode(this))
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }
    }

    /**
     * edittext和scrollview滑动事件处理
     *
     * @param view 执行事件的view
     * @param event 事件
     * @return true代表view消耗了事件 false则回调到Activity的OnTouchEvent
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Lets the notes box scroll its own text while it can still scroll, instead of the outer
        // scroll view taking the gesture.
        if (view == binding.etSupplementaryNotes) {
            if (binding.etSupplementaryNotes.canScrollVertically(-1) ||
                binding.etSupplementaryNotes.canScrollVertically(0)
            ) {
                //ScrollView让出滑动事件，ScrollView不再滑动
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    //还原ScrollView滑动事件
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        // Any touch on the scroll view hides the keyboard for whichever view has focus.
        if (view == binding.scrollview) {
            val currentFocus = this.currentFocus
            if (currentFocus != null) {
                val inputMethodManager =
                    AppContext.appContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.windowToken, 0
                )
            }
        }
        // Returning false in every case lets both views still handle the event normally after this
        // runs.
        return false
    }

    companion object {
        /**
         * 跳转CommentReportActivity
         *
         * @param context
         * @param commentBean
         * @param packageName
         */
        fun startAct(context: Context, commentBean: CommentBean?, packageName: String?) {
            val intent = Intent(context, CommentReportActivity::class.java)
            // Keys must match those read in initParam; a null comment leads to the null fallbacks
            // described there.
            intent.putExtra("current_comment", commentBean)
            intent.putExtra("package_name", packageName)
            IntentUtils.safeStartActivity(context, intent)
        }
    }
}
