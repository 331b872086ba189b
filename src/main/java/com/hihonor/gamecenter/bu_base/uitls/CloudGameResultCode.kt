/*
 * Integer result codes for a cloud game eligibility check. 0 means the cloud game flow may
 * continue, and every other value names one reason it cannot: -1 for empty app info, and 1 to 7
 * for the remaining cases.
 */
package com.hihonor.gamecenter.bu_base.uitls

object CloudGameResultCode {
    /**
     * 积极状态，可以走云游戏业务流
     */
    const val POSITIVE = 0

    /**
     * 消极状态，应用信息为空
     */
    const val NEGATIVE_APP_INFO_EMPTY = -1

    /**
     * 消极状态，非“云+游”游戏
     */
    const val NEGATIVE_APP_NOT_CLOUD_GAME = 1

    /**
     * 消极状态，设备机型不支持“云+游”游戏
     */
    const val NEGATIVE_DEVICE_NOT_SUPPORTED = 2

    /**
     * 消极状态，游戏已安装
     */
    const val NEGATIVE_APP_INSTALLED = 3

    /**
     * 消极状态，游戏待升级
     */
    const val NEGATIVE_APP_UPDATE = 4

    /**
     * 消极状态，游戏件待升级
     */
    const val NEGATIVE_APP_REPLACED_UP = 5

    /**
     * 消极状态， 青少年模式不能使用
     */
    const val NEGATIVE_MINORS_MODE = 6

    /**
     * 消极状态， 配置项不显示云游戏功能
     */
    const val NEGATIVE_CONFIG_NOT_SHOW_CLOUD_GAME = 7
}
