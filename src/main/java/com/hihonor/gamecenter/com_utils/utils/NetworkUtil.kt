/*
 * Answers whether a network is usable by asking ConnectivityManager, through the shared AppContext
 * context, for the active network and reporting whether it is available; every failure path yields
 * false.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo

public object NetworkUtil {
  /**
   * The lint permission warning is silenced because the permission is checked at runtime before
   * the lookup.
   */
  @SuppressLint("MissingPermission")
  public fun isNetworkAvailable(): Boolean {
    var activeNetInfo: NetworkInfo? = null
    try {
      // Without the network-state permission the lookup is skipped and the method
      // reports no network.
      if (AppContext.context.getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE",
          AppContext.context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
        val cm: ConnectivityManager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as
            ConnectivityManager
        activeNetInfo = cm.getActiveNetworkInfo()
      }
      if (activeNetInfo != null) {
        return activeNetInfo.isAvailable()
      }
    } catch (e: Exception) {
      // Any exception from the lookup counts as no network.
      return false
    }
    return false
  }
}
