/*
 * Advertisement info setup only calls getHonorOaid on the application.
 */
package com.hihonor.gamecenter.app

private fun GameCenterBizApplication.initAdvertisementInfo() {
    getHonorOaid()
}
