/*
 * Shows one switch for personalised game recommendation. It is initialised from
 * SettingSwitchHelper, and every change is logged and written straight back there.
 */
package com.hihonor.gamecenter.bu_mine.setting

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityIntelligentRecommendBinding
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel

//游戏个性化推荐页面
class IntelligentRecommendActivity :
    BaseUIActivity<SettingViewModel, ActivityIntelligentRecommendBinding>() {
    override fun getActivityTitle(): String = getString(R.string.zy_setting_intelligent_recommend)

    override fun getLayoutId(): Int = R.layout.activity_intelligent_recommend

    override fun initData() {

    }

    override fun initView() {
        //初始化显示状态的值
        binding.zySettingIntelligentRecommendSwitchItem.zySettingRecommendSwitch.isChecked =
            SettingSwitchHelper.isGamePersonaliseRecommend()
        // Attached after the initial isChecked is set, so opening the page does not write the
        // setting back; each later toggle stores the new value at once.
        binding.zySettingIntelligentRecommendSwitchItem.zySettingRecommendSwitch.setOnCheckedChangeListener { _, isChecked ->
            GCLog.d("IntelligentRecommendActivity", "IntelligentRecommend ->$isChecked")
            SettingSwitchHelper.setGamePersonaliseRecommend(isChecked)
        }
    }

    override fun supportMagicTheme() = false
}
