/*
 * Reports the UID as signed only when AMS returns exactly true.
 */
package com.hihonor.gamecenter.boot.export

/**
 * 供守护apk校验使用，UID是否已签约
 */
suspend fun isUidSignedForGuardianVerification(): Boolean {
    return BootController.amsService.isUidSigned() == true
}
