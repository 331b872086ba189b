/*
 * Adapts IBuProvider to shared static state: it writes the foreground flag into
 * BusinessTypeInterceptUtil and reads the report launch type from ReportArgsHelper.
 */
package com.hihonor.gamecenter.bu_base.provider

import com.hihonor.gamecenter.base_net.provider.IBuProvider
import com.hihonor.gamecenter.base_net.utils.BusinessTypeInterceptUtil
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import org.koin.core.component.KoinComponent

class ImplBuProvider : IBuProvider, KoinComponent {

    /**
     * Empty, so no call has to come before the other two.
     */
    override fun init() { }

    override fun isForeground(isForeground: Boolean) {
        BusinessTypeInterceptUtil.isForeground = isForeground
    }

    override fun getReportLaunchType(): String = ReportArgsHelper.launch_type
}
