/*
 * Supplies report fields by delegating directly: age level and kids mode come from
 * MinorsModeSetting, and the country comes from the device country code.
 */
package com.hihonor.gamecenter.common.provider

import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.IReportProvider

class ReportProvider: IReportProvider {
    override fun ageLevel(): Int {
        return MinorsModeSetting.getAgeLevel()
    }

    override fun country(): String {
        return CountryCodeProvider.getDeviceCountryCode()
    }

    override fun isKidsMode(): Boolean {
        return MinorsModeSetting.getMinorsMode()
    }
}
