/*
 * Groups the string and integer codes that label startup report fields: stages, splash states,
 * data sources, preload details, page states, results and errors.
 */
package com.hihonor.gamecenter.appstartup.report

class AppStartupEnum {
    enum class Stage(var stage: String) {
        Splash("splash"),
        Main("main"),
        Frame_Query("frame_query"),
        Frame_Load("frame_load"),
        Content_Query("content_query"),
        Content_Load("content_load"),
        App("app")
    }

    /**
     * AppStartupBean starts splashStage at LOGO's string, not at CREATE.
     */
    enum class SplashState(var state: String) {
        CREATE("create"),
        AGREEMENT("agree"),
        COMPLETE("complete"),
        ADVERTISEMENT("advertisement"),
        LOGO("logo")
    }

    /**
     * Query duration classes store this type as text, so their CACHE default is the string "1".
     */
    enum class LoadType(var type: Int) {
        NETWORK(0),
        CACHE(1)
    }

    enum class PreLoadScene(var scene: String) {
        NORMAL("normal"),
        POWER("power"),
        WIFI("wifi"),
        SPLASH("splash")
    }

    enum class PreLoadState(var state: Int) {
        FAIL(0),
        SUCCESS(1)
    }

    enum class PreLoadType(var type: Int) {
        FROM_NETWORK_TO_CACHE(0),
        FROM_CACHE_TO_MEMORY(1)
    }

    /**
     * AppStartupBean starts pageState at MAIN_PAGE_ON_FOREGROUND, the value 100.
     */
    enum class PageState(var state: Int) {
        MAIN_PAGE_ON_FOREGROUND(100), MAIN_PAGE_ON_BACKGROUND(101)
    }

    /**
     * Entries line up in order with ErrorMessage, e.g. CODE_FRAME_NET_QUERY_FAIL_TIME_OUT
     * ("20000_2") with MSG_FRAME_NET_QUERY_FAIL_TIME_OUT.
     */
    enum class ErrorCode(var code: String) {
        CODE_DATA_EMPTY("10000_1"),
        CODE_FRAME_NET_QUERY_FAIL("20000_1"),
        CODE_FRAME_NET_QUERY_FAIL_TIME_OUT("20000_2"),
        CODE_CONTENT_NET_QUERY_FAIL("30000_1"),
        CODE_NETWORK_NOT_AVAILABLE("40000_1")
    }

    enum class ResultState(var result: String) {
        SUCCESS("success"),
        FAIL("fail")
    }

    enum class ErrorMessage(var message: String) {
        MSG_DATA_EMPTY("data_is_empty"),
        MSG_FRAME_NET_QUERY_FAIL("frame_net_query_fail"),
        MSG_FRAME_NET_QUERY_FAIL_TIME_OUT("frame_net_query_fail_time_out"),
        MSG_CONTENT_NET_QUERY_FAIL("content_net_query_fail"),
        MSG_NETWORK_NOT_AVAILABLE("network_not_available")
    }
}
