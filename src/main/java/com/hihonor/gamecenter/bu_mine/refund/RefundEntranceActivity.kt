/*
 * Fetches the refund application entry data and fills in the applicant's account details. From the
 * returned status code it picks a button label, one of two local dialogs, or a dialog built by
 * RefundEntranceHelper. onRefundEnterResponse stores refundApplyId, version, refundRealStatus and
 * refundOrderStatusCode, which the navigation methods later read. Before any response they hold
 * null or 0. Each route to the commitment letter, fill or supplementary materials page finishes
 * this activity after starting the next one.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.view.View
import android.widget.TextView
import com.hihonor.gamecenter.base_net.response.Data
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.DialogTheme
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundEntranceBinding
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillRefundInfoViewModel
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundEntranceViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import java.lang.ref.WeakReference
import unnamed.MiscHelperUtils

/**
 * refund entrance activity.
 */
class RefundEntranceActivity :
    BaseUIActivity<RefundEntranceViewModel, ActivityRefundEntranceBinding>() {

    /**
     * Null or empty in the response marks a first application. It is forwarded as-is to the next
     * pages, possibly as null.
     */
    private var refundApplyId: String? = null
    /**
     * Defaults to 0 when the response has no appeal object or realStatus, and is forwarded as
     * "realStatus".
     */
    private var refundRealStatus = 0
    /**
     * Forced to 0 when the response has no refundApplyId. It gates confirmRefundRequest and is
     * forwarded to the fill page as "statusCode".
     */
    private var refundOrderStatusCode = 0
    /**
     * Forwarded to the supplementary materials page, as 0 when null.
     */
    private var version: Int? = null
    private val TAG = "RefundEntranceActivity"
    /**
     * Status codes for which confirmRefundRequest opens the fill page. Any other stored code makes
     * the confirm action do nothing.
     */
    private val allowedList = arrayListOf(0, 32, 13, 14)
    /**
     * Day count formatted into the give-up dialog's text.
     */
    private val USER_GIVE_UP_MAX_DAY = 90


    override fun initData() {
        // Skips the request when the view model already holds a response. The cached value still
        // reaches onRefundEnterResponse through the observer.
        if (viewModel.mRefundApplyEnterResp.value == null) {
            viewModel.refundApplyEnter()
        }
    }

    override fun initView() {
        binding.setActivity(this)
        showBackNavBtn(true, R.drawable.title_icsvg_public_toolbar_cancel)
        FillRefundInfoViewModel.clearRefundApplyIdCache() //清除缓冲的refundApplyId
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Every response, including one from a retry, is handled by onRefundEnterResponse.
        viewModel.mRefundApplyEnterResp.observe(this, ::onRefundEnterResponse)
    }

    override fun getActivityTitle(): String {
        return getString(R.string.refund_fill_activity_title)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_refund_entrance
    }

    override fun getBottomBlurViewId(): Int {
        return R.id.fl_confirm_btn
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Unlike initData, this always re-requests, even if a response is already held.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        showLoadingView()
        viewModel.refundApplyEnter()
    }

    /**
     * A null response skips all field updates and branch handling, but the confirm button is still
     * enabled at the end.
     */
    private fun onRefundEnterResponse(data: Data?) {
        data?.run {
            this@RefundEntranceActivity.refundApplyId = data.refundApplyId
            this@RefundEntranceActivity.version = data.version
            refundRealStatus = data.refundApplyAppealVO?.realStatus ?: 0
            refundOrderStatusCode = data.statusCode
            val vo = data.refundApplyAppealVO
            //退款申请人honor账号
            binding.tvAccount.text = vo?.honorAccount
            //退款申请人昵称
            binding.tvNickname.text = vo?.accountNickName

            //额外根据申请人实名状态，显示实名状态文字
            vo?.realStatus?.run {
                // A positive realStatus shows the minor label, and 0 or a negative value shows the
                // adult label. A null realStatus leaves the text untouched.
                binding.tvVerified.text = resources.getString(if (this > 0) {
                    R.string.refund_verified_minor
                } else {
                    R.string.refund_verified_adult
                })
            }

            //额外根据申请人实名信息，显示实名用户名。
            binding.tvRealName.text = vo?.realName
            // The branches are tested in order, so a missing refundApplyId wins over any status
            // code. For example, empty id plus statusCode 14 shows the go-write label and no
            // dialog.
            when {
                data.refundApplyId.isNullOrEmpty() -> {
                    //当前申请退款订单为首次申请退款，按钮显示为：“去填写”
                    binding.confirmBtn.text = resources.getString(R.string.refund_go_write)
                    // Resetting to 0 keeps confirmRefundRequest working, because 0 is in
                    // allowedList.
                    this@RefundEntranceActivity.refundOrderStatusCode = 0
                }
                data.statusCode == 0 -> {
                    //当前申请退款订单为继续申请退款，按钮显示为：“继续填写”
                    binding.confirmBtn.text = resources.getString(R.string.refund_write)
                }
                data.statusCode == 14 -> {
                    //当前申请退款订单为用户自行放弃申请退款的订单，弹窗提示
                    showUserGiveUpDialog()
                }
                data.statusCode == 62 -> {
                    //当前申请退款订单为承诺书被驳回的订单，弹窗提示
                    showCommitmentRejectionDialog()
                }
                else -> {
                    //当前申请退款订单为非填写页申请退款前置状态的订单继续流程，弹窗提示
                    val self = WeakReference(this@RefundEntranceActivity)
                    // The listener holds the activity only through a weak reference and the helper
                    // gets the application context. Each callback therefore re-reads the activity
                    // and copes with it being gone.
                    RefundEntranceHelper.showDialogView(AppContext.appContext,
                        data.statusCode,
                        data.rejectReason,
                        data.isCanSupply,
                        object : RefundEntranceHelper.OnConfirmDialogListener {
                            override fun dialogConfirmClick(dialogType: Int) {
                                val activity = self.get()
                                // Ignores clicks that arrive after the activity is finishing or
                                // destroyed, so no navigation starts from a dead screen.
                                if ((activity?.isFinishing == true) || (activity?.isDestroyed == true)) {
                                    return
                                }
                                MiscHelperUtils.logDebugInt("dialogConfirmClick() dialogType:",
                                    dialogType,
                                    TAG)
                                activity?.handleDialogConfirm(dialogType)
                            }

                            override fun dialogCancelClick(dialogType: Int) {
                                val activity = self.get()
                                // Cancel just closes the activity if it still exists.
                                activity?.finish()
                            }

                            override fun dialogTextLinkClick(dialogType: Int) {
                                val activity = self.get()
                                if ((activity?.isFinishing == true) || (activity?.isDestroyed == true)) {
                                    return
                                }
                                activity?.handleDialogLinkClick(dialogType)
                            }
                        })
                }
            }
        }
        // Runs whether or not data was null, so the button becomes usable after any response.
        binding.confirmBtn.isEnabled = true
    }


    private fun handleDialogConfirm(dialogType: Int) {
        // Unlisted dialog types close the activity. Types 7 and 61 open the commitment letter in
        // viewing mode, while 5 opens it without that flag. Type 13 opens the fill page with the
        // stored id, and 32 opens it without the id.
        when (dialogType) {
            3 -> {
                val data = viewModel.mRefundApplyEnterResp.value
                // Reads the cached response rather than a stored field. If no response exists, or
                // isCanSupply is anything but 1, the activity closes.
                if (data != null && data.isCanSupply == 1) {
                    //可补充资料时，拉起补充资料页
                    toSupplementaryMaterialsActivity()
                } else {
                    finish()
                }
            }

            5 -> {
                toRefundCommitmentLetterActivity()
            }
            7 -> {
                toRefundCommitmentLetterActivity(true)
            }
            61 -> {
                toRefundCommitmentLetterActivity(true)
            }
            13 -> {
                toRefundFillActivity()
            }
            32 -> {
                toRefundFillActivity(false)
            }
            else -> {
                finish()
            }
        }
    }

    private fun handleDialogLinkClick(dialogType: Int) {
        // Only dialog type 5 has a link action. Every other type's link closes the activity.
        if (dialogType == 5) {
            //拉起补充资料页
            toSupplementaryMaterialsActivity()
        } else {
            finish()
        }
    }

    /**
     * 展示承诺函被驳回提示
     */
    private fun showCommitmentRejectionDialog() {
        val view = View.inflate(this, R.layout.dialog_only_title, null)
        view.findViewById<TextView>(R.id.dialog_only_title_tv).text =
            resources.getString(R.string.refund_commitment_rejection_summary)

        DialogCustomFragment.Builder()
            .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(view)
            .isCancelByBackPress(false)
            .setPositive(R.string.refund_go_sign)
            .setOnClickPositiveListener { onCommitmentRejectionConfirm(it) }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setOnClickNegativeListener { onCommitmentRejectionCancel(it) }
            .build()
            .showInActivity(this)
    }

    /**
     * 展示用户放弃申请后的提示
     */
    private fun showUserGiveUpDialog() {
        val view = View.inflate(this, R.layout.dialog_only_title, null)
        view.findViewById<TextView>(R.id.dialog_only_title_tv).text =
            resources.getString(R.string.refund_application_give_up_content, USER_GIVE_UP_MAX_DAY)

        DialogCustomFragment.Builder()
            .setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
            .setDialogTheme(DialogTheme.ALERT)
            .setCustomView(view)
            .setPositive(R.string.picture_completed)
            .setRedPositiveBtn(true)
            .setOnClickPositiveListener { onGiveUpDialogConfirm(it) }
            .setNegative(LanguageHelper.lowercaseWithFirstCaps(R.string.zy_cancel))
            .setOnClickNegativeListener { onGiveUpDialogCancel(it) }
            .build()
            .showInActivity(this)
    }

    /**
     * 弹窗点击：去签署承诺函
     */
    private fun onCommitmentRejectionConfirm(dialog: DialogCustomFragment) {
        dialog.dismiss()
        toRefundCommitmentLetterActivity()
    }

    /**
     * 弹窗点击：取消
     */
    private fun onCommitmentRejectionCancel(dialog: DialogCustomFragment) {
        dialog.dismiss()
        finish()
    }

    /**
     * 弹窗点击：继续申请退款
     */
    private fun onGiveUpDialogConfirm(dialog: DialogCustomFragment) {
        dialog.dismiss()
        // Continuing after giving up starts the fill page without the old refundApplyId.
        toRefundFillActivity(false)
    }

    /**
     * 弹窗点击：取消
     */
    private fun onGiveUpDialogCancel(dialog: DialogCustomFragment) {
        dialog.dismiss()
        finish()
    }

    private fun toRefundCommitmentLetterActivity(isLookCommitmentLetter: Boolean? = null) {
        GoRouterHelper.build("/bu_mine/refund/RefundCommitmentLetterActivity").
        apply {
            putString("refundApplyId", refundApplyId)
            // This builder's putInt takes the value before the key, the reverse of putString.
            putInt(refundRealStatus, "realStatus")
            // A null argument, the default, is sent as false.
            putBoolean("isLookCommitmentLetter", isLookCommitmentLetter ?: false)
            // safeGo is reached through GoRouterHelper's scope, so with makes it callable on the
            // builder.
            with(GoRouterHelper) { this@apply.safeGo() }
        }
        // Finishes right after starting the next page, so back navigation does not return to the
        // entrance.
        finish()
    }

    private fun toRefundFillActivity(withRefundApplyId: Boolean = true) {
        GoRouterHelper.build("/bu_mine/refund/FillRefundInfoActivity")
            .apply {
                putInt(refundRealStatus, "realStatus")
                putInt(refundOrderStatusCode, "statusCode")
                // When false, no "refundApplyId" extra is put, and the fill page starts without
                // one.
                if (withRefundApplyId) {
                    putString("refundApplyId", refundApplyId)
                }
                with(GoRouterHelper) { this@apply.safeGo() }
            }
        finish()
    }

    private fun toSupplementaryMaterialsActivity() {
        GoRouterHelper.build("/bu_mine/refund/SupplementaryMaterialsActivity").apply {
            putString("refundApplyId", refundApplyId)
            // A missing version is sent as 0.
            putInt(version ?: 0, "version")
            with(GoRouterHelper) { this@apply.safeGo() }
        }
        finish()
    }

    fun confirmRefundRequest() {
        // Before any response the stored code is 0, which is allowed, so this opens the fill page
        // with a null refundApplyId. Codes outside allowedList are silently ignored.
        if (allowedList.contains(refundOrderStatusCode)) {
            toRefundFillActivity()
        }
    }
}
