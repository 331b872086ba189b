/*
 * Aggregates one startup's report state: timestamps, the current page and splash stage, and one
 * duration holder per measured phase, each created once with the bean and then changed in place.
 */
package com.hihonor.gamecenter.appstartup.report

class AppStartupBean {
    var appState = ""
    var pageState: Int = AppStartupEnum.PageState.MAIN_PAGE_ON_FOREGROUND.state
    var reportMaintenanceState = 0
    var applicationCreateTime = 0L
    var tempApplicationCreateEndTime = 0L
    var tempSplashActivityEndTime = 0L
    var splashActivityStartTime = 0L
    var mainActivityStartTime = 0L
    val app2SplashDuration = App2SplashDuration()
    val mainFrameQueryDuration = MainFrameQueryDuration()
    val mainFrameLoadDuration = MainFrameLoadDuration()
    val mainContentQueryDuration = MainContentQueryDuration()
    val mainContentLoadDuration = MainContentLoadDuration()
    var splashStage = AppStartupEnum.SplashState.LOGO.state
    val mainSplashDuration = MainSplashDuration()
    val bootControlDuration = BootControlDuration()

    companion object {
        const val CONTENT = 1
        const val SPLASH = 16
        // SPLASH (16) and CONTENT (1) are separate bits, so DONE is 17, with both bits set at
        // once.
        const val DONE = SPLASH + CONTENT
    }
}
