/*
 * Hosts WelfareCenterFragment in a screen whose top bar overlays the content and starts
 * transparent. The activity obtains a MainShareViewModel scoped to itself and observes two of its
 * LiveData. The first is a header image URL, whose palette-derived gradient becomes the background
 * of viewBg. The second is a top bar style, which either applies an immersive header drawable or
 * falls back to a solid card colour. initData has to run before initLiveDataObserve, because both
 * observers are attached through safe calls on that view model and are skipped while it is null.
 */
package com.hihonor.gamecenter.bu_welfare.center

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.XMainAssReportHelper
import com.hihonor.gamecenter.bu_base.assembly.MallAssemblyHelper
import com.hihonor.gamecenter.bu_base.core.MainShareViewModel
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareCenterNewBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import android.graphics.drawable.GradientDrawable

class WelfareCenterActivity : BaseUIActivity<WelfareCenterViewModel, ActivityWelfareCenterNewBinding>() {

    /**
     * Filled in initView from the from_page_code extra; it stays empty when the extra is absent.
     */
    private var mFromPage = ""
    private var mMainShareViewModel: MainShareViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare_center_new
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * ViewModelProvider(this) ties the instance to this activity, so any fragment that asks the
     * activity's provider for MainShareViewModel receives the same object and can post to the
     * LiveData observed below.
     */
    override fun initData() {
        mMainShareViewModel = ViewModelProvider(this).get(
            MainShareViewModel::class.java
        )
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        mMainShareViewModel?.topViewImageUrlLiveData?.observe(
            this,
            Observer<String?> { it: String? ->
                PaletteForHeaderImageHelper.onPageTopBgByFromUrl(
                    this,
                    it!!,
                    object : onColorListener {
                        // A null bgDrawable clears viewBg's background.
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            binding.viewBg.background = bgDrawable
                        }

                        override fun onError(msg: String) {
                            GCLog.e("BaseUIActivity", " onPageTopBgByFromUrl  onError $msg")
                        }
                    }
                )
            }
        )

        mMainShareViewModel?.welfareCenterTopBarColorLiveData?.observe(
            this
        ) { style ->
            if (style.isImmersiveHead) {
                titleShow?.maskView?.background = style.immersiveHeadColorDrawable
            } else {
                setTopBarWithColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_color_bg_cardview
                    )
                )
                titleShow?.getToolBarLayout()?.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_color_bg_cardview
                    )
                )
            }
        }
    }

    override fun initView() {
        mFromPage = intent.getStringExtra("from_page_code") ?: ""
        // viewStatus is given the status bar height so the layout reserves that space beneath the
        // overlaying top bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val statusParams = binding.viewStatus.layoutParams
        statusParams.height = statusBarHeight
        binding.viewStatus.layoutParams = statusParams
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setActivityTitle(R.string.app_welfare_center)
        // These calls keep the top bar transparent and offset by the status bar until the top bar
        // style LiveData changes it.
        setTopBarTransparent(true)
        setTopBarWithColor(Color.TRANSPARENT)
        setTopBarStatusBarHeight()
    }

    override fun setStatusBar() {
        // Status bar text is dark only in light mode, while navigation bar icons are dark only in
        // dark mode.
        val isDark = ImmersionBarUtils.isDarkMode()
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).statusBarDarkFont(!isDark).keyboardEnable(
            true
        ).navigationBarDarkIcon(
            isDark
        ).navigationBarColor(
            R.color.magic_color_bg_cardview
        ).init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The status view and top bar height are reapplied because the status bar may differ under
        // the new configuration.
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a second copy in fragment_container.
        if (savedInstanceState != null) {
            return
        }
        val welfareCenterFragment = WelfareCenterFragment.getInstance(null, true)
        val fm = this.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.fragment_container, welfareCenterFragment, "WelfareCenterFragment")
        // commitAllowingStateLoss does not throw when state has already been saved, but the
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the welfare and benefit center exposure state kept in these shared helpers when
        // the screen goes away.
        MainAssReportHelper.welfareCenterDetailExposureClear()
        XMainAssReportHelper.welfareCenterDetailExposureClear()
        MallAssemblyHelper.benefitCenterExposureClear()
        // Only the top bar observer is removed here; LiveData already drops observers owned by
        // this activity when it reaches DESTROYED.
        mMainShareViewModel?.welfareCenterTopBarColorLiveData?.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // These are set on every resume, not just on create, so the shared report parameters point
        // at this page again after returning from another screen.
        ReportArgsHelper.first_page_code = ReportPageCode.BenefitCenter.code
        ReportArgsHelper.current_page_id = 0
        ReportArgsHelper.second_page_pos = 0
        XReportParams.PagesParams.current_page_type = "F31"
        XReportParams.PagesParams.first_page_type = "F31"
    }
}
