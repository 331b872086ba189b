/*
 * Shows the result page after a refund step. It chooses the hint text and whether a cancel button
 * appears from a style string in the launching intent, and it shows the refund application number
 * when the intent carries one. The cancel button opens RefundEntranceActivity and finishes this
 * page, while the consent button only finishes it. initData does nothing, so all setup comes from
 * the intent in initView.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.content.Intent
import android.view.View
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundOrderStateBinding
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundOrderStateViewModel
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class RefundOrderStateActivity : BaseUIActivity<RefundOrderStateViewModel, ActivityRefundOrderStateBinding>() {

    /**
     * Holds the style extra read in initView. Any value other than the two constants leaves the
     * hint text and cancel button as the layout defines them.
     */
    var mStateStyle: String? = null

    companion object {
        val TAG = "RefundOrderStateActivity"

        /**
         * 退款审批状态的跳转样式
         */
        const val KEY_REFUND_ORDER_STATE_STYLE = "RefundOrderStateStyle"
        const val VALUE_REFUND_ORDER_STATE_STYLE_COMMITMENT_LETTER = "style_refund_commitment_letter"
        const val VALUE_REFUND_ORDER_STATE_STYLE_SUBMIT = "STYLE_REFUND_SUBMIT"
    }

    override fun getActivityTitle(): String = getString(com.hihonor.gamecenter.bu_mine.R.string.refund_order_state_title)

    override fun getLayoutId(): Int = R.layout.activity_refund_order_state

    override fun initData() {
    }

    override fun initView() {

        mStateStyle = intent.getStringExtra(KEY_REFUND_ORDER_STATE_STYLE)
        GCLog.i(TAG, "initView mStateStyle = $mStateStyle ")
        // The commitment-letter style hides the cancel button, so that page only offers closing.
        // The submit style shows it so the user can go back to the entrance.
        if (mStateStyle == VALUE_REFUND_ORDER_STATE_STYLE_COMMITMENT_LETTER) {
            binding.tvResultDetail.text = getString(R.string.refund_order_state_letter_hint)
            binding.btnCancel.visibility = View.GONE
        } else if (mStateStyle == VALUE_REFUND_ORDER_STATE_STYLE_SUBMIT) {
            binding.tvResultDetail.text = getString(R.string.refund_order_state_hint)
            binding.btnCancel.visibility = View.VISIBLE
        }

        // refundApplyId
        val mRefundId = intent.getStringExtra("refundApplyId")
        // A null or empty id hides the whole number panel.
        if (mRefundId.isNullOrEmpty()) {
            binding.lvRefundOrderNumberInfoPannel.visibility = View.GONE
        } else {
            binding.lvRefundOrderNumberInfoPannel.visibility = View.VISIBLE
            binding.tvRefundOrderNumberInfo.text =
                getString(R.string.refund_order_number_info, "")
            binding.tvRefundOrderNumber.text = mRefundId
        }

        binding.btnCancel.setOnClickListener { onGoToEntranceClick(it) }

        binding.btnConsent.setOnClickListener { onCloseClick(it) }
    }

    //关闭页面
    private fun onCloseClick(it: View) {
        NBSActionInstrumentation.onClickEventEnter(it)
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }

    //前往「退款」入口页
    private fun onGoToEntranceClick(it: View) {
        NBSActionInstrumentation.onClickEventEnter(it)
        GCLog.i(TAG, "RefundOrderStateActivity finish, Start RefundEntranceActivity")
        startActivity(Intent(this, RefundEntranceActivity::class.java))
        // Finishing after starting the entrance page removes this page from the back stack.
        finish()
        NBSActionInstrumentation.onClickEventExit()
    }
}
