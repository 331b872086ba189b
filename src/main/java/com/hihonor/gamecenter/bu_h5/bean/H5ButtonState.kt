/*
 * Serializable holder for one app button's state sent back to the H5 page; @Keep stops its field
 * names being renamed by shrinking.
 */
package com.hihonor.gamecenter.bu_h5.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 回传H5的按钮状态
 */
@Keep
class H5ButtonState : Serializable {
    var appKey: Int = 0
    var packageName: String? = null
    var state: Int = 0
    var text: String? = null
    var progress: Int = 0
    var isUpdate: Boolean = false
}
