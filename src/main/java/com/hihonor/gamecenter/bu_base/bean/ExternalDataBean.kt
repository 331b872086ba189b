/*
 * Carries a single nullable string, reportJson, which stays null until assigned.
 */
package com.hihonor.gamecenter.bu_base.bean

class ExternalDataBean {
    /**
     * 埋点数据及基础数据
     */
    var reportJson: String? = null
}
