/*
 * Base class for report args that read the signing fields from BootReportArgsHelper on every
 * access.
 */
package com.hihonor.gamecenter.boot.report

open class FloatingBaseReportArgs {
    val agt_sign_source: String get() = BootReportArgsHelper.agt_sign_source
    val isFirstSign: Boolean get() = BootReportArgsHelper.isFirstSign
}
