package com.hihonor.gamecenter.app

private fun GameCenterBizApplication.initAdvertisementInfo() {
    // The value is read and discarded, so any effect comes from the getter.
    GameCenterBizApplication.honorOaid
}
