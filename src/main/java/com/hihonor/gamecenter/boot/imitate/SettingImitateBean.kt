package com.hihonor.gamecenter.boot.imitate

import android.os.Build

/**
 * Description: Define a class called SettingImitateBean that stores data related to the imitate model.
 * */
class SettingImitateBean {
    /**
     * isOpenImitate: Whether imitation is switched on.
     *
     * true: Imitation is on.
     * false: Imitation is off.
     * */
    var isOpenImitate: Boolean = false

    /**
     * countryCode: The country code to imitate.
     * */
    var countryCode: String = ""

    /**
     * deviceModel: The device model to imitate, the real model by default.
     * */
    var deviceModel: String = Build.MODEL

}
