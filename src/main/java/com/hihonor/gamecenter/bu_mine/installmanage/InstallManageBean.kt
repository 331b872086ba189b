/*
 * Holds one install-management list row: the app info, download progress, full package size,
 * checked and enabled state, and a span size, with itemType choosing the row layout in a
 * multi-type adapter. All fields are plain mutable state with getters and setters and no checks on
 * their values. Equality depends on the package name alone.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.data.AppInfoBean

class InstallManageBean : MultiItemEntity {
  /**
   * Stays null until setAppInfo is called, and equals then compares a null package name.
   */
  private var appInfo: AppInfoBean? = null
  private var progress: Float = 0F //下载进度
  private var apkSize: Long = 0L //完整包大小
  private var checked: Boolean = false // 是否勾选
  override var itemType: Int = 0 // itemType
  private var spanSize: Int = 0 // spanSize
  private var enabled: Boolean = true

  fun getAppInfo(): AppInfoBean? {
    return appInfo
  }

  fun getApkSize(): Long {
    return apkSize
  }

  /**
   * 获取 itemTypeCode
   */
  fun getItemTypeCode(): Int {
    return itemType
  }

  /**
   * 获取 spanSize
   */
  fun getSpanSize(): Int {
    return spanSize
  }

  /**
   * 获取 下载进度
   */
  fun getProgress(): Float {
    return progress
  }

  override fun equals(other: Any?): Boolean {
    if (other !is InstallManageBean) return super.equals(other)
    // Beans for the same package are equal whatever their progress, check state or size. Two beans
    // with no appInfo are also equal, since both names are null.
    return TextUtils.equals(this.appInfo?.packageName, other.appInfo?.packageName)
  }

  /**
   * 是否勾选
   */
  fun isChecked(): Boolean {
    return checked
  }

  fun isEnabled(): Boolean {
    return enabled
  }

  fun setAppInfo(appInfo: AppInfoBean?) {
    this.appInfo = appInfo
  }

  fun setApkSize(apkSize: Long) {
    this.apkSize = apkSize
  }

  fun setChecked(checked: Boolean) {
    this.checked = checked
  }

  fun setSpanSize(spanSize: Int) {
    this.spanSize = spanSize
  }

  fun setProgress(progress: Float) {
    this.progress = progress
  }

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }
}
