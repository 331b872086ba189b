/*
 * Holds four zero-initialised Long timings from application creation through splash to main.
 */
package com.hihonor.gamecenter.appstartup.report

class App2SplashDuration : IStartup {
    var applicationCreateDuration = 0L
    var splashCreateDuration = 0L
    var application2SplashADuration = 0L
    var splash2MainDuration = 0L
}
