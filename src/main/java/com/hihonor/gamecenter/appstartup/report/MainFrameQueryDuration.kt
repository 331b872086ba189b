package com.hihonor.gamecenter.appstartup.report

/**
 * It mirrors MainContentQueryDuration; the source type defaults to "1" and the errors to null.
 */
class MainFrameQueryDuration : IStartup {
    // duration
    var duration = 0L

    // stage name
    var stage = ""

    // data source type
    var dataSourceType = AppStartupEnum.LoadType.CACHE.type.toString()

    // error code
    var errorCode: String? = null

    // error message
    var errorMsg: String? = null
}
