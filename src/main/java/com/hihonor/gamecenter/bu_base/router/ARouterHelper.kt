/*
 * Collects route-path groups as nested interfaces with empty companion objects, and offers one
 * static helper that turns a path string into an ARouter Postcard.
 */
package com.hihonor.gamecenter.bu_base.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object ARouterHelper {
    interface AppPath {
        companion object {}
    }
    interface BuBase {
        companion object {}
    }
    interface Community {
        companion object {}
    }
    interface BuMine {
        companion object {}
    }
    interface BuGameSpace {
        companion object {}
    }
    interface bu_gamedetailpage {
        companion object {}
    }
    interface BuSearch {
        companion object {}
    }
    interface BuMall {
        companion object {}
    }
    interface bu_messagecenter {
        companion object {}
    }
    interface bu_h5 {
        companion object {}
    }
    interface Refund {
        companion object {}
    }
    interface BuWelfare {
        companion object {}
    }

    /**
     * Builds the Postcard through the ARouter singleton and marks it greenChannel, so navigation
     * from it skips every interceptor, ARouterInterceptor included.
     */
    @JvmStatic
    fun getPostcard(path: String): Postcard {
        return ARouter.getInstance().build(path).greenChannel()
    }
}
