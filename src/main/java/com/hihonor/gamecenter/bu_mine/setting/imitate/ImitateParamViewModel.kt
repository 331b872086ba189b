/*
 * Holds a SettingImitateBean for the imitate settings screen and copies the saved open flag,
 * country code and device model into it on load.
 */
package com.hihonor.gamecenter.bu_mine.setting.imitate

import android.app.Application
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.boot.imitate.SettingImitateBean
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class ImitateParamViewModel(application: Application) :
    BaseDataViewModel<BaseRepository>(application) {

    val imitateParam: SettingImitateBean

    init {
        imitateParam= SettingImitateBean()
    }

    /**
     * Copies fields into the existing bean instead of replacing it, so holders of imitateParam see
     * the update.
     */
    fun loadImitateParam() {
    val savedParam = ImitateParamHelper.imitateParam
        imitateParam.isOpenImitate=savedParam.isOpenImitate
        imitateParam.countryCode=savedParam.countryCode
        imitateParam.deviceModel=savedParam.deviceModel
    }

}
