/*
 * Shows the auto-renew management screen: the activity puts its title from a string resource,
 * places a new CardAutoRenewDetailFragment in the content container, and reports that the page was
 * seen. The report takes the source page code and asset id from the shared ReportArgsHelper
 * values. The page's own code is filled in from defaults.
 */
package com.hihonor.gamecenter.bu_welfare.card

import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardAutoRenewDetailFragment
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityAutoRenewBinding

/**
 * 续费管理
 */
class CardAutoRenewDetailActivity : BaseUIActivity<EmptyViewModel, ActivityAutoRenewBinding>() {

    override fun getActivityTitle(): String = getString(R.string.welfare_enjoy_card_auto_renew_manage)

    override fun getLayoutId(): Int = R.layout.activity_auto_renew

    override fun initData() {
        // This replace carries no tag and no check for an existing fragment. Each call to initData
        // swaps in a fresh fragment. commitAllowingStateLoss lets the commit go through even after
        // state has been saved, instead of throwing.
        supportFragmentManager.beginTransaction().replace(
            R.id.layout_content,
            CardAutoRenewDetailFragment()
        ).commitAllowingStateLoss()
    }

    override fun initView() {
        // Only the two source values are passed. Both page codes default to the card-manage page
        // code, and from_page_id defaults to "0".
        reportWelfareAutoRenewVisible(
            from_page_code = ReportArgsHelper.from_page_code,
            from_ass_id = ReportArgsHelper.from_ass_id
        )
    }

    // The report itself is produced by the GCVarReportPoint aspect from the parameters.
    @GCVarReportPoint(eventId = "8810860001")
    fun reportWelfareAutoRenewVisible(
        first_page_code: String? = ReportPageCode.PAGE_WELFARE_ENJOY_CARD_MANAGE.code,
        current_page_code: String? = ReportPageCode.PAGE_WELFARE_ENJOY_CARD_MANAGE.code,
        from_page_code: String?,
        from_page_id: String? = "0",
        from_ass_id: String?
    ) {
    }
}
