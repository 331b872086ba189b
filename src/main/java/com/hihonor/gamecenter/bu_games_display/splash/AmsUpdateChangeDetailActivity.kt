/*
 * Screen that shows the pending user-agreement and privacy-policy update texts from
 * AgreementDialogHelper, each under a localized heading. It reuses BasicModeChannelAdapter,
 * filling it with TYPE_TEXT rows in a vertical RecyclerView.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.databinding.ActivityAmsUpdateChangeDetailBinding
import com.hihonor.gamecenter.utils.AgreementDialogHelper

/**
 * @Desc： 页面更新变更详情 页面
 *
 */
class AmsUpdateChangeDetailActivity: BaseUIActivity<EmptyViewModel, ActivityAmsUpdateChangeDetailBinding>()  {

    override fun getLayoutId() = R.layout.activity_ams_update_change_detail

    override fun initView() {

    }

    /**
     * Builds zero to two text rows. When both texts are non-empty, the agreement row comes first
     * and the privacy row second. When only one is non-empty, only that row is added. When neither
     * is, the empty view is shown. For example, an agreementUpdateContent of "A" with an empty
     * privacyUpdateContent yields one row: the part_2 heading, a newline, then "A".
     */
    override fun initData() {
        val list = mutableListOf<BasicChannelDialogContentBean>()
        // TextUtils.isEmpty treats both null and "" as missing, so either value skips that
        // section.
        val isUpdateAgreementContent =
            !TextUtils.isEmpty(AgreementDialogHelper.agreementUpdateContent)
        val isUpdatePrivacyContent =
            !TextUtils.isEmpty(AgreementDialogHelper.privacyUpdateContent)
        if (isUpdateAgreementContent && isUpdatePrivacyContent) {
            val content2 =
                "${AppContext.appContext.getString(R.string.ams_update_description_part_2)}\n${AgreementDialogHelper.agreementUpdateContent}"
            val content3 =
                "${AppContext.appContext.getString(R.string.ams_update_description_part_3)}\n${AgreementDialogHelper.privacyUpdateContent}"
            val contentBean = BasicChannelDialogContentBean(BasicChannelDialogContentBean.TYPE_TEXT).apply {
                text = content2
            }
            list.add(contentBean)
            val contentBean2 = BasicChannelDialogContentBean(BasicChannelDialogContentBean.TYPE_TEXT).apply {
                text = content3
            }
            list.add(contentBean2)
        } else if (isUpdateAgreementContent) {
            val content =
                "${AppContext.appContext.getString(R.string.ams_update_description_part_2)}\n${AgreementDialogHelper.agreementUpdateContent}"
            val contentBean = BasicChannelDialogContentBean(BasicChannelDialogContentBean.TYPE_TEXT).apply {
                text = content
            }
            list.add(contentBean)
        } else if (isUpdatePrivacyContent) {
            val content =
                "${AppContext.appContext.getString(R.string.ams_update_description_part_3)}\n${AgreementDialogHelper.privacyUpdateContent}"
            val contentBean = BasicChannelDialogContentBean(BasicChannelDialogContentBean.TYPE_TEXT).apply {
                text = content
            }
            list.add(contentBean)
        }else{
            showEmptyView()
        }
        // The adapter is attached even when the list is empty, which happens in the showEmptyView
        // branch.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = BasicModeChannelAdapter(list)
    }

    /**
     * The title comes from the application context rather than the activity, so it is resolved
     * with the application's resources.
     */
    override fun getActivityTitle(): String {
        return AppContext.appContext.getString(R.string.ams_update_description_detail)
    }
}
