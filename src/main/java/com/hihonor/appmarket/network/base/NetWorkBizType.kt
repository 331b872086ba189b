/*
 * Labels network traffic kinds: API calls, downloads, Glide image loads and video.
 */
package com.hihonor.appmarket.network.base

enum class NetWorkBizType {
    API,
    DOWNLOAD,
    GLIDE,
    VIDEO,
}
