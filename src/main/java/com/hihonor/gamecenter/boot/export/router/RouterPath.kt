/*
 * Holds the paths the router resolves. BootPageRouter passes the ActivityPath entries to
 * startARActivity, and getReportProvider uses the BuBase entry for its service lookup.
 */
package com.hihonor.gamecenter.boot.export.router

interface RouterPath {
    interface ActivityPath {
        companion object {
            const val BOOT_PROVIDER_IMPL = "/gameCenter/BootProviderImpl"

            const val AGT_ACTIVITY = "/common/AgtActivity"
            const val SERVER_NOT_AVAILABLE = "/bu_games_display/servernotavailable/ServerNotAvailableActivity"
        }
    }

    interface BuBase {
        companion object {
            const val REPORT_PROVIDER_IMPL = "/bu_base/reportProviderImpl"
        }
    }
}
