/*
 * Shows the release-record page as a two-tab pager, with voucher records on one tab and gift-pack
 * records on the other. The base pager activity takes the pager, the tab indicator, the fragment
 * list and the title list from the overrides. The two lists are built in the same order, so the
 * entry at each index of one matches the entry at the same index of the other. The page supports
 * load and retry.
 */
package com.hihonor.gamecenter.bu_welfare.card

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.CouponRecordFragment
import com.hihonor.gamecenter.bu_welfare.card.fragment.GiftRecordFragment
import com.hihonor.gamecenter.bu_welfare.card.model.ReleaseRecordViewModel
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

/**
 * 礼包发放记录
 */
class ReleaseRecordActivity : BaseComViewPageActivity<ReleaseRecordViewModel, ComPageLayoutBinding>(){

    override fun getActivityTitle(): String = getString(R.string.release_record_title)

    override fun getLayoutId(): Int = R.layout.com_page_layout

    override fun getViewPage(): HwViewPager = binding.viewPager

    override fun getIndicator(): HwSubTabWidget = binding.indicatorContainer

    /**
     * Each call builds new fragment instances. Both get the same statement page code and "F195" as
     * their arguments.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        val fragments: MutableList<Fragment> = ArrayList<Fragment>()
        fragments.add(CouponRecordFragment.newInstance(ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT.code, "F195"))
        fragments.add(GiftRecordFragment.newInstance(ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT.code, "F195"))
        return fragments
    }

    /**
     * The order here must match getFragmentList: index 0 is the voucher title for
     * CouponRecordFragment, and index 1 is the gift-pack title for GiftRecordFragment.
     */
    override fun getTitleList(): MutableList<String> {
        val mTitles: MutableList<String> = ArrayList()
        mTitles.add(getString(R.string.app_my_voucher))
        mTitles.add(getString(R.string.welfare_card_release_gift_packs))
        return mTitles
    }

    /**
     * State is saved first. On a configuration change every ViewModel in this activity's store
     * is then cleared, so none outlives it and later requests build new ones.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (isChangingConfigurations) {
            viewModelStore.clear()
        }
    }

    override fun initView() {
        // The pager from the binding is passed to DeviceCompatUtils.regionCompat once the view is
        // set up.
        DeviceCompatUtils.regionCompat(binding.viewPager)
    }

    override fun supportLoadAndRetry(): Boolean = true
}
