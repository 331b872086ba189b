/*
 * Base Application that turns foreground and background changes into abstract hooks. onCreate
 * registers a GcActivityLifecycleCallbacks with this app as its listener, so transitions reach
 * isBackground. isBackground passes the inverted flag to iBuProvider when it is non-null, then
 * calls onBackground or onForeground. onUiDestroy fires once no tracked activity remains.
 */
package com.hihonor.gamecenter.bu_base.app

import android.app.Activity
import com.hihonor.gamecenter.base_net.provider.iBuProvider
import com.hihonor.gamecenter.bu_base.listener.IBackgroundListener
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.phoenix.share.ShareProvider

abstract class BaseApplication : com.hihonor.appmarket.base.BaseApplication(), IBackgroundListener {
    var mActivityLifecycleCallbacks: GcActivityLifecycleCallbacks? = null
    override fun isBackground(isBack: Boolean) {
        iBuProvider?.isForeground(!isBack)
        if (isBack) {
            onBackground()
        } else {
            onForeground()
        }
    }

    abstract fun onBackground()

    abstract fun onForeground()

    override fun onCreate() {
        super.onCreate()
        mActivityLifecycleCallbacks = object : GcActivityLifecycleCallbacks(this) {
            override fun onActivityDestroyed(activity: Activity) {
                // Super runs first because it removes the activity from ActivityManagerHelper, so
                // the count below already excludes it.
                super.onActivityDestroyed(activity)
                val size = ActivityManagerHelper.activityNumber()
                if (size <= 0) {
                    onUiDestroy()
                }
            }
        }
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    abstract fun onUiDestroy()

    override fun onTerminate() {
        ShareProvider.unregisterAll()
        super.onTerminate()
        // The !! throws if onCreate never assigned the callbacks.
        unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks!!)
    }
}
