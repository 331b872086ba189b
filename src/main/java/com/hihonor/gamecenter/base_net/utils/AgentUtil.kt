/*
 * Builds the User-Agent header value in the form package/version (Linux; Android release; model).
 */
package com.hihonor.gamecenter.base_net.utils

import android.os.Build
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.Locale

/**
 * 生成userAgent
 */
object AgentUtil {
  const val USER_AGENT = "User-Agent"

  /**
   * If the package lookup fails, the version becomes an empty string instead of throwing.
   */
  private fun getVersionName(): String {
    val appContext = AppContext.appContext
    val packageManager = appContext.packageManager
    val version = kotlin.runCatching {
      packageManager.getPackageInfo(appContext.packageName, 16384).versionName
    }
    return version.getOrNull() ?: ""
  }

  /**
   * Locale.ROOT keeps the formatting the same whatever the device locale, and any failure gives an
   * empty string.
   */
  fun getUserAgent(): String = kotlin.runCatching {
    String.format(
      Locale.ROOT,
      "%s/%s (Linux; Android %s; %s)",
      AppContext.appContext.packageName,
      getVersionName(),
      Build.VERSION.RELEASE,
      Build.MODEL
    )
  }.getOrElse {
    ""
  }
}
