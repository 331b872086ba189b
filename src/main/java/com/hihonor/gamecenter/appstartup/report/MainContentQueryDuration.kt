package com.hihonor.gamecenter.appstartup.report

/**
 * The source type defaults to cache ("1"), and the error fields stay null until set.
 */
class MainContentQueryDuration : IStartup {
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
