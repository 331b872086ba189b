/*
 * Activity helpers for system bars, bottom menu height and a settings prompt. The
 * setStatusBarTransparent overloads style the bars through ImmersionBar and log failures instead
 * of throwing. getNavigationBarAndBottomMenuHeight measures after layout with
 * getNavigationBarHeight. showSettingDialog's positive button calls dismissAndOpenAppSettings,
 * which opens the intent from getAppDetailSettingIntent.
 */
package com.hihonor.gamecenter.bu_base.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.hihonor.android.support.utils.device.isHonorDevice
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.immersionbar.ImmersionBar
import unnamed.LogRegistryHelper

/**
 * A dark status font is paired with light navigation icons (dark.not()). fullScreen is applied
 * only when isFullScreen is non-null, so null leaves ImmersionBar's own setting.
 */
fun Activity.setStatusBarTransparent(dark: Boolean, isFullScreen: Boolean? = null) {
    try {
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(dark)
            .navigationBarDarkIcon(dark.not())
            .navigationBarColor(R.color.magic_color_bg_cardview)
        isFullScreen?.let { immersionBar.fullScreen(it) }
        // init() applies the chained settings, and any Throwable from the chain is caught and
        // logged.
        immersionBar.init()
    } catch (e: Throwable) {
        LogRegistryHelper.logError("setStatusBarTransparent Exception is: ", e.message, TAG)
    }
}

/**
 * The navigation bar takes a color string here, and the status font and navigation icons are
 * always light.
 */
fun Activity.setStatusBarTransparent(color: String, isFullScreen: Boolean? = null) {
    try {
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .navigationBarColor(color)
        isFullScreen?.let { immersionBar.fullScreen(it) }
        immersionBar.init()
    } catch (e: Throwable) {
        LogRegistryHelper.logError("setStatusBarTransparent Exception is: ", e.message, TAG)
    }
}

fun Activity.getNavigationBarAndBottomMenuHeight(callback: (Int) -> Unit = {}) {
    val bottomBar: ViewGroup = findViewById(R.id.nav_bottom) ?: return
    // post waits until the bar has been laid out, so the heights are real. Without nav_bottom the
    // callback never runs.
    bottomBar.post {
        val navigationBarHeight = getNavigationBarHeight()
        val childView = bottomBar.getChildAt(0)
        // With a child 56 px high and a 48 px navigation bar the result is 104. If the padding
        // equals the navigation bar, the bar's height already includes it. With no navigation bar
        // the padding is subtracted. Otherwise the two heights are added.
        val menuHeight = if (childView != null && childView.height != 0) {
            childView.height + navigationBarHeight
        } else if (bottomBar.paddingBottom == navigationBarHeight) {
            bottomBar.height
        } else if (navigationBarHeight == 0) {
            bottomBar.height - bottomBar.paddingBottom
        } else {
            bottomBar.height + navigationBarHeight
        }
        callback(menuHeight)
    }
}

private const val TAG = "ActivityExt"


/**
 * Height of the visible navigation bar, taking the larger of both measurements on non-Honor devices.
 */
fun Activity.getNavigationBarHeight(): Int {
    return if (isHonorDevice()) {
        // The window state and the visible height both feed resetBottomNav, whose result is
        // returned as is.
        val oh = SplitModeUtil.getWindowState(this)
        val easNavigationBarHeight = SizeHelper.visibleNavigationBarHeight(this)
        SplitModeUtil.resetBottomNav(this, oh, easNavigationBarHeight)
    } else {
        val otherDeviceNavigationBarHeight = ImmersionBarUtils.getOtherDeviceNavigationBarHeight(this)
        val visibleNavigationBarHeight = SizeHelper.visibleNavigationBarHeight(this)
        // With 40 and 48 the result is 48.
        if (otherDeviceNavigationBarHeight < visibleNavigationBarHeight) return visibleNavigationBarHeight
        else otherDeviceNavigationBarHeight
    }
}

fun Activity.showSettingDialog(
    @StringRes contentTipsResId: Int,
    @StringRes negativeResId: Int = R.string.zy_cancel,
    @StringRes positiveResId: Int = R.string.zy_go_setting
) {
    val dialog = DialogCustomFragment.Builder()
        .setContent(contentTipsResId)
        .setNegative(LanguageHelper.lowercaseWithFirstCaps(negativeResId))
        .setPositive(LanguageHelper.lowercaseWithFirstCaps(positiveResId))
        .isCancelable(false)
        .setOnClickPositiveListener { dismiss ->
            dismissAndOpenAppSettings(this, dismiss)
        }
        .build()
    // The receiver must be a FragmentActivity, or this cast throws ClassCastException.
    dialog.showInActivity(this as FragmentActivity)

}


private fun dismissAndOpenAppSettings(activity: Activity, dismiss: DialogCustomFragment) {
    // The dialog is closed first, and a missing settings screen is only logged.
    dismiss.dismiss()
    try {
        activity.startActivity(getAppDetailSettingIntent())
    } catch (e: Throwable) {
        GCLog.e(TAG, "no application details settings activity")
    }
}


private fun getAppDetailSettingIntent(): Intent {
    return Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
        // The package URI names this app, so its detail page opens.
        data = Uri.fromParts("package", AppContext.appContext.packageName, null)
    }
}
