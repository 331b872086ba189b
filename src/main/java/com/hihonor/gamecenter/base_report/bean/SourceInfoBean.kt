/*
 * Holds where a visit came from. Every field is nullable and defaults to null.
 */
package com.hihonor.gamecenter.base_report.bean

data class SourceInfoBean(
    var srcPackage: String? = null, //来⾄的包
    var srcChannel: String? = null, //传递渠道值
    var srcPg: String? = null, //来⾃的⻚⾯地址
    var srcSsd: String? = null, //来⾃⻚⾯的SSD码
    var srcPos: String? = null, //点击来源⻚⾯位置
    var srcType: String? = null
)
