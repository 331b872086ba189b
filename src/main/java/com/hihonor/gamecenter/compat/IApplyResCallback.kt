/*
 * Callback reporting whether applying a named resource succeeded or failed.
 */
package com.hihonor.gamecenter.compat

interface IApplyResCallback {
    fun onSuccess(resource: String)
    fun onFail(resource: String)
}
