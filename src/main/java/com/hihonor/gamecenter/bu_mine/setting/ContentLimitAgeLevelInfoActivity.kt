/*
 * Shows the age level information screen under the application age level title; everything on it
 * comes from its layout, since initView and initData set nothing up.
 */
package com.hihonor.gamecenter.bu_mine.setting

import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ContentLimitAgeLevelInfoActivityBinding
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel

/**
 * 描述: 内容限制年龄级别活动
 */
class ContentLimitAgeLevelInfoActivity :
    BaseUIActivity<SettingViewModel, ContentLimitAgeLevelInfoActivityBinding>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.content_limit_age_level_info_activity
    }

    override fun getActivityTitle(): String {
        return getString(R.string.application_age_level)
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
