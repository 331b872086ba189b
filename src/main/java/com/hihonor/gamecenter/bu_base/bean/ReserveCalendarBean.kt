/*
 * Mutable calendar event data: title, package name, publish time, type, version code (default 1)
 * and online description, all nullable, printed by toString.
 */
package com.hihonor.gamecenter.bu_base.bean

class ReserveCalendarBean(
    var title: String?, // 事件标题
    var packageName: String?,//包名
    var publishTime: String?, // 发布时间
    var type: Int?,
    var versionCode: Int? = 1,
    var onlineDesc: String?
) {
    override fun toString(): String {
        return ("ReserveCalendarBean(title=$title, packageName=$packageName, "
                + "publishTime=$publishTime, type=$type, versionCode=$versionCode, "
                + "onlineDesc=$onlineDesc)")
    }
}
