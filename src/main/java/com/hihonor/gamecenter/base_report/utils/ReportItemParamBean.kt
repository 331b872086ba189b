/*
 * Serializable wrapper for an item position passed as an Intent extra; defaults to 0.
 */
package com.hihonor.gamecenter.base_report.utils

import java.io.Serializable

data class ReportItemParamBean(
    var itemPos: Int = 0
) : Serializable
