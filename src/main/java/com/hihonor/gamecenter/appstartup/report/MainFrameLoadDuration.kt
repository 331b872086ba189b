/*
 * Records frame-load timing plus a stage label, empty until assigned.
 */
package com.hihonor.gamecenter.appstartup.report

class MainFrameLoadDuration : IStartup {
    // duration
    var duration = 0L

    // stage name
    var stage = ""

}
