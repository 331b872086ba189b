/*
 * Shared network constants: request header names, the connect and write timeout, and the names
 * used to set up GRS.
 */
package com.hihonor.gamecenter.base_net.core

object NetConstant {
    object HttpHeader{
        const val HEADER_APK_VERSION = "apkVer"
        const val HEADER_UDID = "x-udid"
        const val HEADER_CLOUD_GAME_VERSION = "cloudGameSdkVer"//云游flag
        const val HEADER_NO_ECDH = "No-ECDH"
        const val HEADER_AREA_ID = "Area-Id"
        const val HEADER_TRACE_ID = "traceId"
        const val HEADER_FLAVOR = "flavor"
        const val HEADER_MOCK_X_MOCK = "x-mock"
        const val HEADER_MOCK_CASE_ID = "caseId"
        const val HEADER_MOCK_SPLICE_VALUE = "spliceValue"
    }

    /**
     * 30,000 ms; GcxhttpManager applies it to connect and write timeouts, while read timeouts come
     * from the caller in seconds.
     */
    const val TIMEOUT_MILLIS = 30 * 1000L
    /**
     * GrsConfig receives this business name, the request server name and GRS_KEY when GRS is
     * supported.
     */
    const val GRS_BIZ_NAME = "GameCenter"
    const val GRS_KEY = "ROOT"
    /**
     * GRS请求服务名
     */
    const val GRS_REQUEST_SERVER_NAME = "com.hihonor.app.gamecenter.server"
    const val GRS_FLAVOR_PRODUCT = "product"
    /**
     * GRS获取HianalyTicS服务名
     */
    const val GRS_HA_SERVER_NAME = "com.hihonor.hianalytics"
    const val ERROR_NO_SERV_MSG = "ERROR_599_HAS_NO_SERV"
}
