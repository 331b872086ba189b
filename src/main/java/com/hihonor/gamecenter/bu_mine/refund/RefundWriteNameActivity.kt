/*
 * Captures a handwritten signature and returns it to the caller as a byte array. A handwriting
 * listener sets hasWrittenName, and clearing resets it. Both the save button and the back key go
 * through checkAndFinish. Without a signature it shows a toast and stays; otherwise it converts
 * the drawn bitmap on a background dispatcher and finishes with RESULT_OK and the bytes under
 * INTENT_RESULT_IMAGE.
 */
package com.hihonor.gamecenter.bu_mine.refund

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityRefundWriteNameBinding
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.RefundWriteNameViewModel
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@NBSInstrumented
class RefundWriteNameActivity : BaseUIActivity<RefundWriteNameViewModel, ActivityRefundWriteNameBinding>() {
    companion object {
        const val INTENT_RESULT_IMAGE: String = "result_image"
    }

    /**
     * Becomes true once the signature view reports drawing, and false after clear or initData. It
     * decides whether the screen may be left.
     */
    private var hasWrittenName: Boolean = false

    /**
     * super is not called, so the back key never closes the screen by itself; without a signature
     * it only shows the tip.
     */
    override fun onBackPressed() {
        checkAndFinish()
    }

    private fun checkAndFinish() {
        if (hasWrittenName) {
            reportBackPress()
            saveAndExit()
        } else {
            XToast.showLongToast(R.string.refund_write_name_tips)
        }
    }

    private fun saveAndExit() {
        val drawnBitmap: Bitmap? = binding.writeNameView.getDrawnBitmap()
        // The conversion runs on Dispatchers.Default to keep it off the main thread. The result is
        // set and the activity finished back on Main, since those calls touch the activity.
        lifecycleScope.launch(Dispatchers.Default) {
            val bytes = viewModel.convertBitmapToFileByteArray(drawnBitmap!!)
            //返回主线程
            withContext(Dispatchers.Main) {
                val intent = Intent()
                intent.putExtra(INTENT_RESULT_IMAGE, bytes)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    override fun getActivityTitle(): String = getString(R.string.refund_write_name_activity_title)

    override fun isSupportLandscape(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_refund_write_name

    override fun initData() {
        hasWrittenName = false
    }

    override fun initView() {
        binding.clearNameTv.setOnClickListener { onClearClick(it) }
        binding.writeNameView.setHandwrittenNameListener {
            hasWrittenName = true
        }
        binding.saveNameTv.setOnClickListener { onSaveClick(it) }
    }

    //清除签名板的内容
    private fun onClearClick(it: View) {
        NBSActionInstrumentation.onClickEventEnter(it)
        binding.writeNameView.clear()
        hasWrittenName = false
        NBSActionInstrumentation.onClickEventExit()
    }

    //点击“保存”按钮
    private fun onSaveClick(it: View) {
        NBSActionInstrumentation.onClickEventEnter(it)
        checkAndFinish()
        NBSActionInstrumentation.onClickEventExit()

    }
}
