/*
 * Holds only a private tag string and declares no report methods.
 */
package com.hihonor.gamecenter.bu_base.report

object XCommunityReportManager {

    private const val TAG = "XReportCommunityManager"
}
