/*
 * Exposes whether the basic service works, reading BootController anew on each access.
 */
package com.hihonor.gamecenter.boot.export

object BootControllerDelegate {
    val isBasicServiceWork
        get() = BootController.isBasicServiceWork()

}
