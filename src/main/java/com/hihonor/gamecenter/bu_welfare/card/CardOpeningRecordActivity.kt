/*
 * Shows the card-opening record page by hosting one CardOpeningRecordFragment in the content
 * container. The fragment is looked up by a fixed tag first, so it is added only when the fragment
 * manager does not already hold it.
 */
package com.hihonor.gamecenter.bu_welfare.card

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.CardOpeningRecordFragment
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityCardOpeningRecordBinding

/**
 * 开卡记录页面
 */
class CardOpeningRecordActivity : BaseUIActivity<EmptyViewModel, ActivityCardOpeningRecordBinding>() {
    override fun getActivityTitle(): String = getString(R.string.welfare_enjoy_card_opening_record)

    override fun getLayoutId(): Int = R.layout.activity_card_opening_record

    override fun initData() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager restores the earlier fragment
        // under this tag. Skipping the replace then keeps a second copy from being created.
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            val openRecordFragment = CardOpeningRecordFragment()
            fragmentTransaction.replace(R.id.layout_content, openRecordFragment, TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun initView() {

    }

    companion object {
        /**
         * This tag is used both to add the fragment and to find it again.
         */
        private const val TAG = "CardOpeningRecordFragment"
    }
}
