/*
 * Implements IProcessProvider by handing the NPS-request intercept check to BaseConfigMonitor;
 * init is empty, so nothing needs to run first.
 */
package com.hihonor.gamecenter.bu_base.provider

import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.com_utils.provider.IProcessProvider

class ImplProcessProvider : IProcessProvider {

    override fun init() { }

    override fun checkAllowInterceptNpsRequest(): Boolean {
        return BaseConfigMonitor.checkAllowInterceptNpsRequest()
    }
}
