/*
 * Adapts PowerKitManager to IPowerKitHelper so code that only knows the helper interface can reach
 * the manager's calls.
 */
package com.hihonor.marketcore.util.api

import com.hihonor.appmarket.powerkit.IPowerKitHelper
import com.hihonor.marketcore.util.PowerKitManager

object PowerKitInterface : IPowerKitHelper {
    override fun applyForDownloadScene(isForce: Boolean) {
        PowerKitManager.applyForDownloadScene(isForce)
    }

    override fun unApplyForDownloadScene() {
        PowerKitManager.unApplyForDownloadScene()
    }

    override fun applyNetAndFreezeExempt(reason: String, timeout: Long) {
        // Both combined calls act on freeze before net and pass the same reason, so releases match
        // the earlier applies.
        PowerKitManager.applyFreezeExempt(reason, timeout)
        PowerKitManager.applyNetExempt(reason, timeout)
    }

    override fun unApplyNetAndFreezeExempt(reason: String) {
        PowerKitManager.unApplyFreezeExempt(reason)
        PowerKitManager.unApplyNetExempt(reason)
    }
}
