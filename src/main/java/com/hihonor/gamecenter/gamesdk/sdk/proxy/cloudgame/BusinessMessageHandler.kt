package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

/**
 * 云游戏业务消息处理者，按业务类型登记在[BusinessRegistry]中
 */
interface BusinessMessageHandler
