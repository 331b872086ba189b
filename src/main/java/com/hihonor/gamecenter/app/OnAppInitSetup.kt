/*
 * Runs the synchronous part of app init in a fixed order. It reads the udid agreement once, sets
 * the device info cookie and the AMS update switch, then initialises device info and imitate
 * parameters. It then initialises advertisement info when that agreement was given, preloads main
 * page data and restores header image palettes from cache.
 */
package com.hihonor.gamecenter.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.imitate.ImitateParamHelper
import com.hihonor.gamecenter.bu_base.app.MainProcessStartHelper
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.utils.cookie.CookieCenter

/**
 * 功能描述
 *
 * 初始化
 */
fun onAppInitSetup() {
    // 查询是否同意udid
    val signUdidSuc = BootController.amsServiceContext.isUdidAgreed()
    CookieCenter.setDeviceInfoCookie(GameCenterBizApplication.context)
    // The switch uses the stored click-agree flag, which is read separately from the service
    // agreement value read above.
    MainProcessStartHelper.agreeAmsUpdateSwitch = BootSpHelper.isClickAgreeToSignUdid()
    // 初始化设备信息
    HonorDeviceUtils.initDevice(GameCenterBizApplication.context)
    // 模拟参数
    ImitateParamHelper.initImitateParam()
    // This uses the agreement value read at the start of the function, not a fresh query.
    if (signUdidSuc) {
        GameCenterBizApplication.initAdvertisementInfo()
    }
    GCLog.i(
        "START_UP_PROCESS",
        "GameCenterBizApplication onAppInit preLoadMainPageData() will execute!"
    )
    //预加载首页数据
    GameCenterBizApplication.preLoadMainPageData()
    PaletteForHeaderImageHelper.initImagePaletteFromCache()
}
