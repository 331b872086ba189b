package com.hihonor.gamecenter.app

import com.hihonor.gamecenter.module.newmain.MainPageFrameRepository

/**
 * 功能描述
 * 拉取主页框架识别deeplink逻辑
 * @param apkPkgName 传给主页框架请求的参数
 */
suspend fun onAppInitDeeplink(apkPkgName: String?) {
    // A null apkPkgName is sent to the frame request as an empty name.
    MainPageFrameRepository.deeplinkFrameFromNet(apkPkgName.orEmpty())
}
