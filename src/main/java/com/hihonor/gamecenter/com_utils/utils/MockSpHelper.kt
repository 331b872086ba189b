/*
 * Exposes a mock flag, default false, and two string properties, each persisted through an
 * SPreferenceWrap delegate under a fixed key.
 */
package com.hihonor.gamecenter.com_utils.utils

object MockSpHelper {
    private const val X_MOCK = "x-mock"
    private const val CASE_ID = "caseId"
    private const val SPLICE_VALUE = "spliceValue"
    var caseId by SPreferenceWrap(CASE_ID, "")
    var spliceValue by SPreferenceWrap(SPLICE_VALUE, "")
    var mock: Boolean by SPreferenceWrap(X_MOCK, false)
}
