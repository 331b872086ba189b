/*
 * Lists the backend modules that NetRequestFactory.create takes to choose which service interface
 * a request is sent through, such as COMMUNITY or GAME_INFO.
 */
package com.hihonor.gamecenter.base_net.core

enum class NetRequestModule {
    RESERVE,
    COMMENTS,
    SEARCH,
    COMMUNITY,
    ACTIVITY,
    WISH_LIST,
    WELFARE_GIFT,
    GAME_INFO,
    CATEGORIZE,
    CONFIG,
    PUSH,
    USER,
    UPLOAD_IMAGE,
    VIP,
    GAMEPLAY,
    FLOATING_LAYER,
    AMS,
    MESSAGE,
    MALL,
    REPLACE_PKG,
    LIVELINK,
    REFUND,
    RECOMMEND,
    IMITATE,
    GAME_PLAY,
    AI,
    QUICK_GAME,

    /**
     * 模拟请求
     */
    MOCK
}
