/*
 * Callback pair reporting, per package name, whether an MMS write succeeded or failed with an
 * error code.
 */
package com.hihonor.gamecenter.core_mms

interface IMMSReportCallBack {

    fun reportMMSWriteSuccess(
        pkgName: String,
        result: String,
    )

    fun reportMMSWriteFail(
        pkgName: String,
        result: String,
        errorCode: String,
    )
}
