/*
 * Declares ReportKey as an empty singleton object with no members.
 */
package com.hihonor.gamecenter.base_report.constant

object ReportKey
