/*
 * Thin wrapper that hands signing to BootController's AMS service.
 */
package com.hihonor.gamecenter.boot.export

/**
 * 通过AMS签约
 */
suspend fun signAms() {
    BootController.amsService.sign()
}
