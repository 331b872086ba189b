/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the base of its pages. */
package com.hihonor.android.support.ui

import android.app.Activity

abstract class BaseActivity : Activity() {
    protected abstract fun setChildVisibility(visibility: Int)

    abstract fun viewUpdate(intentExtras: List<*>?, requestPageType: Class<*>?)

    abstract fun reloadWhenNetworkReady()
}
