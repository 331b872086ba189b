/*
 * Plain mutable holder for one filter reason: a code and message, plus package name, version code
 * and update type, all nullable.
 */
package com.hihonor.gamecenter.bu_base.bean

import androidx.annotation.Keep

/**
 * 过滤原因类。
 *
 * @property packageName：包名
 */
@Keep
class FilterReasonBean {
    var code: Int? = null
    var msg: String? = null
    var packageName: String? = null
    var versionCode: Int? = null
    var updateType:Int? = null
}
