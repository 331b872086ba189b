/*
 * Runs a report screen: initParam reads a ReportReq from the intent into the view model, initData
 * asks the view model for report reasons, and the observer renders them as single-choice rows. The
 * user picks one reason, may add a note of at most 200 characters, and submits; submitReport
 * copies the choice and note into the shared mReportReq before the view model sends it. The result
 * observer shows a toast and calls reportResult. If no result has been recorded, onDestroy calls
 * reportResult with code -1, and the isReportReason flag decides which of the two paths has
 * already run.
 */
package com.hihonor.bu_community.forum.report

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityCommunityReportBinding
import com.hihonor.bu_community.databinding.ItemCommunityReportBinding
import com.hihonor.gamecenter.base_net.request.ReportReq
import com.hihonor.gamecenter.base_net.response.ReportReasonListResp
import com.hihonor.gamecenter.base_net.response.ReportReasonResp
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwradiobutton.widget.HwRadioButton

/****
 * 举报页
 */
class CommunityReportActivity : BaseCommunityActivity<CommunityReportDataViewModel, ActivityCommunityReportBinding>() {

    companion object {
        private const val INPUT_MAX_LENGTH = 200
    }

    /**
     * Set to true once reportResult has been called, so onDestroy skips its fallback call with
     * code -1 after any submit result has arrived.
     */
    private var isReportReason: Boolean = false

    /**
     * 获取当前勾选的举报理由
     */
    private fun getCheckedReportReasonBean(): ReportReasonResp? {
        // Scans the rows in order and returns the reason of the first checked radio button, or
        // null when nothing is checked or the list is empty.
        for (index in 0 until binding.reportReasonList.childCount) {
            val itemBinding: ItemCommunityReportBinding? = DataBindingUtil.getBinding(binding.reportReasonList.getChildAt(index))
            itemBinding?.let {
                if (it.itemRadioButton.isChecked) {
                    return it.reportReason
                }
            }
        }
        return null
    }

    /**
     * 初始化举报理由视图
     */
    private fun initReportReasonList(bean: ReportReasonListResp) {
        // A null or empty reason list returns before removeAllViews, so rows already shown stay on
        // screen.
        if (bean.reportReasons.isNullOrEmpty()) {
            return
        }
        // Clears old rows first so that a second delivery, for example after a retry, does not add
        // duplicates.
        binding.reportReasonList.removeAllViews()
        bean.reportReasons?.let { reasons ->
            reasons.forEach { item ->
                val itemBinding = ItemCommunityReportBinding.inflate(layoutInflater)
                itemBinding.reportReason = item
                // 将单个选项View添加到容器中
                binding.reportReasonList.addView(itemBinding.root)
                // 最后一个无细分割线
                if (item == bean.reportReasons?.lastOrNull()) {
                    itemBinding.vDivider.visibility = View.GONE
                }
                // Makes the whole row clickable, not only the radio button.
                itemBinding.root.setOnClickListener {
                    // 设置选项被点击时的监听器
                    setRadioButtonChecked(itemBinding.itemRadioButton)
                }
            }
        }
    }

    /**
     * 设置举办举报理由单选选中的状态
     *
     * @param checkedView 刷新显示的视图
     */
    private fun setRadioButtonChecked(checkedView: HwRadioButton) {
        // Checks only the clicked button and unchecks every other row, which gives single choice
        // without a RadioGroup.
        for (index in 0 until binding.reportReasonList.childCount) {
            val itemBinding: ItemCommunityReportBinding? = DataBindingUtil.getBinding(binding.reportReasonList.getChildAt(index))
            itemBinding?.itemRadioButton?.isChecked = (checkedView == itemBinding?.itemRadioButton)
        }
        // 勾选后可以提交
        binding.submitBtn.isEnabled = true
    }

    /**
     * 输入字数限制提示
     */
    private fun inputLimitTips(input: CharSequence) {
        // Pasting 205 characters sets the counter to 205/200, then setText with the first 200
        // calls this method again from onTextChanged. That nested call shows 200/200 and clears
        // the red state. The outer call then sets the red border and red color, so the field ends
        // at 200/200 in red.
        val inputLength = input.length
        // 更新当前输入字数
        binding.tvInputLength.text = "$inputLength/$INPUT_MAX_LENGTH"
        // 超过限制字数抖动效果提示
        if (inputLength > INPUT_MAX_LENGTH) {
            val textSize = 2.0f
            // 抖动一下
            val shake = AnimationUtil.shakeAnimation(textSize)
            binding.supplementaryNotesEdit.startAnimation(shake)
            // 设置只显示限制范围内的文字
            binding.supplementaryNotesEdit.setText(input.subSequence(0, INPUT_MAX_LENGTH))
            // 重置光标到输入的最后边
            binding.supplementaryNotesEdit.setSelection(INPUT_MAX_LENGTH)
            // 显示输入超出字数范围提示红色边框
            binding.supplementaryBgView.foreground = ContextCompat.getDrawable(this, R.drawable.write_comment_et_error_bg)
            binding.tvInputLength.setTextColor(AppContext.getColor(R.color.color_red_de0))
        } else {
            // 去掉输入超出字数范围提示红色边框
            binding.supplementaryBgView.foreground = null
            binding.tvInputLength.setTextColor(AppContext.getColor(R.color.magic_color_text_tertiary))
        }
    }

    /**
     * 提交举报理由
     */
    private fun submitReport() {
        // 无网络提示
        if (!NetworkHelper.isNetAvailable()) {
            // Returns without touching the button, so the user can try again.
            XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
            return
        }
        // Submit is enabled only after a choice, but this still returns quietly if no row is
        // checked.
        val checkedReportReasonBean = getCheckedReportReasonBean() ?: return
        // If the intent had no ReportReq, nothing is copied here and the button stays enabled, but
        // the view model's submitReport is still called.
        viewModel.mReportReq?.let {
            it.reportReasonId = checkedReportReasonBean.reportReasonId
            it.reportReasonName = checkedReportReasonBean.reportReasonName
            // The note is trimmed and may be an empty string.
            it.reason = binding.supplementaryNotesEdit.text.toString().trim()
        }
        // Disables submit while the request is pending; only the generic failure branch enables it
        // again.
        viewModel.mReportReq?.let { binding.submitBtn.isEnabled = false }
        // 提交举报
        viewModel.submitReport()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_community_report
    }

    override fun getActivityTitle(): String {
        return getString(R.string.title_report)
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        // A retry queries the reason list again, and its observer rebuilds the rows.
        viewModel.queryReport()
    }

    override fun getBottomBlurViewId(): Int {
        return R.id.submit_layout
    }

    override fun setStatusBar() {
        // Applies these bar settings only in dark mode, with the keyboard panning the window
        // instead of resizing it.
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

    override fun initParam(): Boolean {
        // The extra may be missing, which leaves mReportReq null for the rest of the screen.
        viewModel.mReportReq = IntentUtils.safeGetSerializableExtra(intent, "key_report_req", ReportReq::class.java)
        return super.initParam()
    }

    override fun initData() {
        viewModel.queryReport()
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initView() {
        binding.submitBtn.setOnClickListener {
            submitReport()
        }
        /**
         * 处理输入框与外层滑动的事件冲突
         */
        binding.supplementaryNotesEdit.setOnTouchListener { v, event ->
            if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        binding.supplementaryNotesEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
                inputLimitTips(input)
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Sets the starting counter, because the watcher runs only after the first edit.
        binding.tvInputLength.text = "0/$INPUT_MAX_LENGTH"
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // 举报页面数据初始化
        viewModel.mReportReasonListLiveData.observe(this) {
            initReportReasonList(it)
        }
        // 提交举报结果
        viewModel.reportResultLiveData.observe(this) { result ->
            when (result.isSuccess()) {
                true -> {
                    showToast(R.string.comment_report_success)
                    // 提交成功退出页面
                    binding.root.postDelayed({
                        finish()
                    }, 1000)
                }
                else -> {
                    // For this error code a different message is shown and the button stays
                    // disabled; any other failure enables it again.
                    if (result.errorCode == 100160001) {
                        showToast(R.string.refund_apply_already_submit)
                    } else {
                        showToast(R.string.comment_report_fail)
                        binding.submitBtn.isEnabled = true
                    }
                }
            }
            // Type is 2 when postId is set and 1 otherwise; topicId is passed as post_id and
            // postId as comment_id.
            viewModel.mReportReq?.let { req ->
                isReportReason = true
                reportResult(
                    if (req.postId != null) {
                        2
                    } else {
                        1
                    },
                    req.topicId,
                    req.postId,
                    result.errorCode,
                    result.errorMessage,
                    req.reportReasonId
                )
            }
        }
    }

    /**
     * The body is empty, so a call has effect only through the GCVarReportPoint annotation.
     */
    @GCVarReportPoint(eventId = "8810000000127")
    fun reportResult(type: Int, post_id: String?, comment_id: String?, error_code: Int?, error_msg: String?, reason_id: Long?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without a recorded result, for example when the user leaves without submitting, this
        // sends error code -1 with a null message and a null reason.
        if (isReportReason) {
            return
        }
        viewModel.mReportReq?.let { req ->
            isReportReason = true
            reportResult(
                if (req.postId != null) {
                    2
                } else {
                    1
                },
                req.topicId,
                req.postId,
                -1,
                null,
                null
            )
        }
    }
}
