package com.hihonor.gamecenter.base_net.core

/**
 * 请求code
 */
object NetRequestCode
