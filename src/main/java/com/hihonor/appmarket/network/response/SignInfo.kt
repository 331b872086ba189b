/*
 * Holds developer and tester signing details and reports, for each role, whether every field of
 * that role is filled.
 */
package com.hihonor.appmarket.network.response

import androidx.annotation.Keep
import com.hihonor.appmarket.ktext.isNotNullAndEmpty

/**
 * 签名信息
 */
@Keep
class SignInfo {
    var developerName: String? = ""//开发者名称
    var developerAuthName: String? = ""//开发者经办人
    var developerSignVersion: String? = ""//签名证书版本
    var developerSignTime: String? = ""//提交证书日期
    var developerSignRemark: String? = ""//备注(识别信息)

    var testerName: String? = ""//测试者名称
    var testerAuthName: String? = ""//测试者经办人
    var testerSignTime: String? = ""//提交证书日期
    var testerSignRemark: String? = ""//备注(识别信息)

    /**
     * This is true only when all five developer fields pass isNotNullAndEmpty. The empty-string
     * initial values keep it false until each field is set.
     */
    fun checkDeveloper(): Boolean {
        return developerName.isNotNullAndEmpty() &&
                developerAuthName.isNotNullAndEmpty() &&
                developerSignVersion.isNotNullAndEmpty() &&
                developerSignTime.isNotNullAndEmpty() &&
                developerSignRemark.isNotNullAndEmpty()
    }

    /**
     * This checks four fields, because the tester side has no sign-version field; an empty or null
     * remark alone makes it false.
     */
    fun checkTester(): Boolean {
        return testerName.isNotNullAndEmpty() &&
                testerAuthName.isNotNullAndEmpty() &&
                testerSignTime.isNotNullAndEmpty() &&
                testerSignRemark.isNotNullAndEmpty()
    }
}
