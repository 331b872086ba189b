/*
 * Hosts the supplementary-materials refund screen. initData copies the "version" and
 * "refundApplyId" intent extras into the FillGuardianInfoViewModel. initView then colours the
 * system bars and attaches a SupplementaryMaterialsFragment to R.id.fragment_container.
 */
package com.hihonor.gamecenter.bu_mine.refund

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySupplementaryMaterialsBinding
import com.hihonor.gamecenter.bu_mine.refund.fragment.SupplementaryMaterialsFragment
import com.hihonor.gamecenter.bu_mine.refund.viewmodel.FillGuardianInfoViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.immersionbar.ImmersionBar

class SupplementaryMaterialsActivity :
    BaseUIActivity<FillGuardianInfoViewModel, ActivitySupplementaryMaterialsBinding>() {
    companion object {
        const val TAG = "SupplementaryMaterialsActivity"
    }

    private var mVersion: Int? = null
    private var mRefundApplyId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_supplementary_materials

    override fun supportLoadAndRetry(): Boolean = true

    override fun initData() {
        // getIntExtra falls back to 0 when the extra is absent, so mVersion is non-null after this
        // line. getStringExtra leaves mRefundApplyId null when no id was passed.
        mVersion = intent.getIntExtra("version", 0)
        mRefundApplyId = intent.getStringExtra("refundApplyId")
        viewModel.mRefundApplyId = mRefundApplyId
        viewModel.mVersion = mVersion
    }

    override fun initView() {
        setTopBarStatusBarHeight()
        setStatusBar(AppContext.getColor(R.color.magic_color_bg_cardview))
        // After recreation the FragmentManager restores the existing fragment itself. Replacing it
        // again here would throw away that restored instance and its state.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, SupplementaryMaterialsFragment())
            transaction.commit()
        }
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * Uses one colour for both the status bar and the navigation bar, with dark icons on each.
     * fitsSystemWindows(false) lets the content draw under the status bar.
     */
    private fun setStatusBar(currentBackgroundColor: Int) {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColorInt(currentBackgroundColor)
            .navigationBarColorInt(currentBackgroundColor)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(false)
            .init()
    }

}
