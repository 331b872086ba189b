/*
 * Shows the dialog_promotion layout in a dialog fragment that BaseDialogFragment anchors to the
 * bottom of the screen through its gravity argument, and callers close it with dismissPromotion.
 */
package com.hihonor.gamecenter.bu_base.widget.dialog

import android.view.Gravity
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PromotionDialogFragment() :
    BaseDialogFragment(
        gravity = Gravity.BOTTOM
    ) {

    class Builder()

    interface OnClickListener

    override fun getLayoutId() = R.layout.dialog_promotion

    override fun initView() {
    }

    /**
     * Closes this dialog.
     */
    fun dismissPromotion() {
        dismiss()
    }
}
