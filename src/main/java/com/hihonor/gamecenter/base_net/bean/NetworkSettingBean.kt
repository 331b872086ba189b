/*
 * Holds one network setting option with its id, name and selection flag.
 */
package com.hihonor.gamecenter.base_net.bean

import java.io.Serializable

class NetworkSettingBean : Serializable {
    var networkSettingId: Int = 0

    var networkSettingName: String? = null

    var isSelected: Boolean = false
}
