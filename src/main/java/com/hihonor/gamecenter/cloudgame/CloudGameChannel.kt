package com.hihonor.gamecenter.cloudgame

/**
 * 云游戏共享通道接口，负责公共通道的消息发送和接收
 */
interface CloudGameChannel {

    /**
     * 发送云游戏内的消息
     * @param message 待发送的消息
     */
    fun sendMessage(message: String?)

    /**
     * 设置云游戏消息接受器
     * @param receiver 消息接受器
     */
    fun setMessageReceiver(receiver: MessageReceiver?)

    /**
     * 云游戏内的消息接受器
     */
    interface MessageReceiver {

        /**
         * 接收来自云游戏内的消息
         * @param message 接收的消息
         */
        fun onMessage(message: String)
    }
}
