/*
 * Builds and shows a refund-status dialog for a numeric dialog type. showDialogView picks the
 * title, summary, optional content and button labels for that type, then puts them in an inflated
 * custom view. It then builds a DialogCustomFragment whose buttons and text link dismiss the
 * dialog and report the type back through OnConfirmDialogListener. The object keeps no state
 * between calls, so the caller learns which action was taken only from the listener callback and
 * the type it receives.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.MiscHelperUtils

@NBSInstrumented
object RefundEntranceHelper {
    const val TAG = "RefundEntranceHelper"

    /**
     * dialog type
     */
    const val DIALOG_TYPE_REFUND_0 = 0
    const val DIALOG_TYPE_REFUND_32 = 32 //退款状态为“退款申请已被终止”时弹出此对话框
    const val DIALOG_TYPE_REFUND_62 = 62 //无对话框
    const val DIALOG_TYPE_REFUND_61 = 61 //退款失败时弹出此对话框
    const val DIALOG_TYPE_REFUND_14 = 14
    const val DIALOG_TYPE_REFUND_13 = 13 //退款状态为“退款申请被驳回”时弹出此对话框
    const val DIALOG_TYPE_REFUND_3 = 3 //退款申请审议中，可能要补充资料
    const val DIALOG_TYPE_REFUND_5 = 5 //退款承诺函申请中，点进入退款承诺函页面时弹出此对话框
    private const val DIALOG_TYPE_REFUND_99 = 99
    const val DIALOG_TYPE_REFUND_7 = 7 //退款状态为“退款已成功”时弹出此对话框
    const val CAN_SUPPLY = 1 //可补充材料

    /**
     * Every callback receives the same type that was passed to showDialogView, so one listener can
     * serve several dialog kinds. Confirm comes from the positive button, cancel from the negative
     * button, and text link from the supplementary-materials link.
     */
    interface OnConfirmDialogListener {
        fun dialogConfirmClick(dialogType: Int)
        fun dialogCancelClick(dialogType: Int)

        fun dialogTextLinkClick(dialogType: Int)
    }


    /**
     * Default labels are set before the type switch, and only some branches override them. Types
     * without a branch, such as 0, 14 or 62, get a null title, and the method returns before
     * building any dialog.
     */
    fun showDialogView(
        mContext: Context?,
        type: Int,
        rejectReason: String? = null,
        isCanSupply: Int?,
        listener: OnConfirmDialogListener? = null
    ) {
        MiscHelperUtils.logDebugInt("showDialogView() type:", type, TAG)
        // The given context is used when it is a FragmentActivity; otherwise the activity from
        // ActivityManagerHelper is tried. If neither is a FragmentActivity, no dialog is shown at
        // the end.
        val activity = mContext as? FragmentActivity ?: ActivityManagerHelper.getCurrentActivity() as? FragmentActivity
        if (mContext == null) {
            return
        }
        val title: String?
        var summary: CharSequence?
        val content: CharSequence?
        var negativeText: Int = R.string.zy_cancel
        var positiveText: Int = R.string.i_see

        when (type) {
            DIALOG_TYPE_REFUND_3 -> {
                title = mContext.resources.getString(R.string.refund_processing)
                summary = mContext.resources.getString(R.string.refund_processing_summary)
                // With isCanSupply equal to CAN_SUPPLY (1), "i_see" moves to the negative side and
                // supplementary materials becomes the positive label. With null or any other
                // value, the dialog keeps one "i_see" positive button, because the negative button
                // is added below only in the CAN_SUPPLY case.
                if (isCanSupply != null && isCanSupply == CAN_SUPPLY) {
                    negativeText = R.string.i_see
                    positiveText = R.string.refund_supplementary_materials
                }

                content = null
            }

            DIALOG_TYPE_REFUND_5 -> {
                title = mContext.resources.getString(R.string.refund_commitment_to_confirmed)
                // A non-null rejectReason replaces the default summary, as it also does for type
                // 32.
                summary = rejectReason ?: mContext.resources.getString(R.string.refund_commitment_to_confirmed_summary)
                negativeText = R.string.zy_cancel
                positiveText = R.string.refund_commitment_click_go
                content = null
            }
            // Type 99 keeps the default labels and is not in the negative-button list below, so it
            // shows only the "i_see" positive button.
            DIALOG_TYPE_REFUND_99 -> {
                title = mContext.resources.getString(R.string.china_game_employ_service_title)
                summary = mContext.resources.getString(R.string.refund_version_too_low_summary)
                content = null
            }
            DIALOG_TYPE_REFUND_7 -> {
                title = mContext.resources.getString(R.string.expenses_record_refund_successfully)
                summary = mContext.resources.getString(R.string.refund_successfully_summary)
                content = mContext.resources.getString(R.string.refund_successfully_content)
                negativeText = R.string.i_see
                positiveText = R.string.refund_historical_commitment
            }
            DIALOG_TYPE_REFUND_61 -> {
                title = mContext.resources.getString(R.string.refund_failed)
                summary = mContext.resources.getString(R.string.refund_failed_summary)
                negativeText = R.string.i_see
                positiveText = R.string.refund_historical_commitment
                content = null
            }
            DIALOG_TYPE_REFUND_13 -> {
                title = mContext.resources.getString(R.string.refund_application_rejected)
                // A missing reason becomes an empty summary, which the visibility check below
                // hides.
                summary = rejectReason ?: ""
                positiveText = R.string.refund_to_modify

                content = null

            }
            DIALOG_TYPE_REFUND_32 -> {
                title = mContext.resources.getString(R.string.refund_appeal_terminated)
                summary = rejectReason ?: mContext.resources.getString(R.string.refund_appeal_terminated_summary)

                negativeText = R.string.i_see
                positiveText = R.string.refund_apply_fill_in_again
                content = null
            }
            else -> {
                title = null
                summary = null
                content = null
            }
        }
        val customView: View =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_refund_entrance_view, null, false)

        val tvRefundSummary: HwTextView = customView.findViewById(R.id.refund_summary)
        // The summary view is hidden when the summary is null or empty, so type 13 without a
        // reason shows just the title.
        tvRefundSummary.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvRefundSummary.text = summary

        val tvRefundContent: HwTextView = customView.findViewById(R.id.refund_content)
        // Content is shown only for the refund-success type; every other branch sets it to null.
        tvRefundContent.visibility =
            if (!content.isNullOrEmpty() && type == DIALOG_TYPE_REFUND_7) View.VISIBLE else View.GONE
        tvRefundContent.text = content

        // Unmatched types stop here, after the view is inflated but before any dialog is built.
        if (title == null) {
            return
        }

        if (activity != null) {
            val builder =
                DialogCustomFragment.Builder().setDialogType(DialogCustomFragment.DIALOG_CUSTOM_VIEW)
                    .setTitle(title).setCustomView(customView).isCancelByBackPress(false).setPositive(positiveText)
                    .setOnClickPositiveListener { dialog ->
                        dialog.dismiss()
                        listener?.dialogConfirmClick(type)
                    }
            // Only these types get a negative button. Type 3 gets one only with CAN_SUPPLY, so
            // type 3 with isCanSupply 0 has a single button.
            if (type == DIALOG_TYPE_REFUND_13
                || type == DIALOG_TYPE_REFUND_5
                || type == DIALOG_TYPE_REFUND_32
                || type == DIALOG_TYPE_REFUND_7
                || type == DIALOG_TYPE_REFUND_61
                || (type == DIALOG_TYPE_REFUND_3 && isCanSupply != null && isCanSupply == CAN_SUPPLY)
            ) {
                builder.setNegative(LanguageHelper.lowercaseWithFirstCaps(negativeText))
                    .setOnClickNegativeListener { dialog ->
                        dialog.dismiss()
                        listener?.dialogCancelClick(type)
                    }
            }
            // Only the terminated-appeal type turns on setRedPositiveBtn.
            if (type == DIALOG_TYPE_REFUND_32) {
                builder.setRedPositiveBtn(true)
            }

            // The dialog is built before the text link is wired, because the link's click handler
            // dismisses this same instance.
            val dialog = builder.build()

            val actionTextLink: HwTextView = customView.findViewById(R.id.refund_supplementary_materials)
            // The text link is made visible and clickable only for type 5 with CAN_SUPPLY. For
            // every other type it keeps its layout visibility and has no click handler.
            if (DIALOG_TYPE_REFUND_5 == type && isCanSupply == CAN_SUPPLY) {
                actionTextLink.visibility = View.VISIBLE
                actionTextLink.setOnClickListener { v ->
                    NBSActionInstrumentation.onClickEventEnter(v)
                    dialog.dismiss()
                    listener?.dialogTextLinkClick(type)
                    NBSActionInstrumentation.onClickEventExit()
                }
            }

            dialog.showInActivity(activity)
        }
    }

}
