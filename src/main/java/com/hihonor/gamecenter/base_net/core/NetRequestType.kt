/*
 * Lists categories of network request as plain enum constants, with no attached data or behavior.
 */
package com.hihonor.gamecenter.base_net.core

enum class NetRequestType {
    RESERVE, COMMENTS, SEARCH, COMMUNITY, ACTIVITY, WISH_LIST, WELFARE_GIFT, GAME_INFO, CATEGORIZE, CONFIG, PUSH, USER, UPLOAD_IMAGE, VIP, FLOATING_LAYER, AMS, MESSAGE, MALL,
    REPLACE_PKG, LIVELINK, REFUND, RECOMMEND, IMITATE
}
