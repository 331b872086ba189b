package com.hihonor.gamecenter.base_net.exception

/**
 * 重试异常
 */
class ReTryException : Exception()
