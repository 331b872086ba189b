/*
 * Holds total splash time as Long and content portion as Int.
 */
package com.hihonor.gamecenter.appstartup.report

class MainSplashDuration : IStartup {
    var splashDuration = 0L //total
    var splash2ContentDuration = 0 //content duration

}
