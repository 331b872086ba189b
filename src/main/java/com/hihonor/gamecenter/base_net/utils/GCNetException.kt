package com.hihonor.gamecenter.base_net.utils

/**
 * 网络错误
 */
class GCNetException(
    val code: Int,
    message: String
) : Exception(message)
