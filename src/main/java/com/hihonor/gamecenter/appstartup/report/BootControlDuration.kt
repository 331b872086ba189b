/*
 * Holds one boot-control timing, zero until set, inside AppStartupBean.
 */
package com.hihonor.gamecenter.appstartup.report

class BootControlDuration : IStartup {
    var duration = 0L
}
