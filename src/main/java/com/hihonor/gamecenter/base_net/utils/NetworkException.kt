package com.hihonor.gamecenter.base_net.utils

/**
 * kotlin Data Class：
 * Add automatic：toString()、equals()、hashCode()
 * Add automatic：copy()
 * Auto-generated： component1()、component2()...
 */
data class NetworkException(
    val code: String, val msg: String?
)
