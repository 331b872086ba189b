package com.hihonor.gamecenter.gcdownloadinstallservice.receiver

/**
 * 监听wifi状态改变广播：不支持电量状态广播的设备上启用，处理与 [WifiStateChangeReceiver] 相同
 */
class WifiStateChangeReceiverWithoutConditions : WifiStateChangeReceiver()
