/*
 * Gathers device, screen and identity queries into one singleton. Device type is the hub:
 * getDeviceType asks FoldScreenManagerExManager first and SystemPropertyManager second, and
 * isFold, getIsPadOrfFullFold and getDeviceCurrentStatus combine that type with the fold display
 * mode. System properties are read either by reflection through getSysProperty and
 * magicUIVersionCompat, or through SystemPropertiesEx. The public fields screenHeightD,
 * screenWidthD, isFoldableScreenExpand and isPadDevice are written only by initDevice, so they
 * hold their defaults until it runs. The signature check, monkey flag, Android ID and user type
 * are cached after their first read.
 */
package com.hihonor.gamecenter.compat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.hihonor.android.os.SystemPropertiesEx
import com.hihonor.base_logger.GCLog
import com.hihonor.secure.android.common.detect.DetectUtil
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem

object HonorDeviceUtils {
    /**
     * Written only by recalculateFoldableScreenExpand, so this stays 0 until initDevice has been
     * called.
     */
    var screenHeightD = 0
    var screenWidthD = 0
    /**
     * True only when the device is foldable and the long/short side ratio falls inside
     * MIN_FOLDABLE_RATIO..MAX_FOLDABLE_RATIO.
     */
    var isFoldableScreenExpand = false
    const val TYPE_PHONE = 0
    const val TYPE_TABLET = 1
    const val TYPE_FOLD = 2
    const val DISPLAY_MODE_FULL = 1
    const val DISPLAY_MODE_MAIN = 2
    /**
     * Set only by recalculatePadDevice, from the column count of HwColumnSystem.
     */
    var isPadDevice: Boolean = false
    const val DISPLAY_MODE_UNKNOWN = 0
    private const val MAGIC_PROMOTIONAL_NAME_KEY = "ro.config.marketing_name"
    /**
     * Range for the long side divided by the short side that counts as unfolded, for example
     * 2480/2200 ≈ 1.127 is inside and 2400/1080 ≈ 2.22 is not.
     */
    private const val MIN_FOLDABLE_RATIO = 1.0f
    private const val MAX_FOLDABLE_RATIO = 1.33f
    private const val MAGIC_UI_VERSION_KEY = "ro.build.version.magic"
    private const val KEY_USERTYPE = "ro.logsystem.usertype"
    private const val TAG = "HonorDeviceUtils"
    /**
     * Null means not read yet; a failed read leaves it null so the next call tries again.
     */
    private var isMonkeyModel: Boolean? = null
    /**
     * Null until checkSystemSignaturePermission first runs; after that the result is reused for
     * the life of the process.
     */
    private var hasSystemSignature: Boolean? = null

    const val NORMAL_UDID = "0000-0000-0000-0000"
    const val SYSTEM_SIGNATRUE_PERMISSON = "hihonor.android.permission.HW_SIGNATURE_OR_SYSTEM"
    const val ACCESSIBILITY_SCREENREADER_ENABLED = "accessibility_screenreader_enabled"
    private const val COMBINATION_CONDITION_BROADCAST_SUPPORTED_VERSION = 8.0F
    /**
     * Read once per process on first use; later changes to the property are not seen.
     */
    private val isTabletDevice: Boolean by lazy {
        SystemPropertyManager.isTabletDevice()
    }

    private var androidId: String? = null
    /**
     * Detection runs once on first access, and any throwable from DetectUtil becomes false.
     */
    val isRooted: Boolean by lazy {
        isRootedDetected()
    }
    private var mUserType: String? = null

    private const val KEY_METHOD_GET = "get"
    private const val KEY_OS_PROPERTIES = "android.os.SystemProperties"
    private const val MAGIC_SYSTEM_PROPERTY = "android.os.SystemProperties"


    /**
     * Separators used by magicUIVersionCompat to strip a prefix and split the version into
     * components.
     */
    private const val CHAR_LINE = "_"
    private const val CHAR_DOT = "."


    fun setUdid(udid: String?) {
        BuildExManager.setUdid(udid)
    }

    fun getScreenHeight(): Int {
        return getScreenHeight(CompatAppContext.appContext)
    }

    fun getScreenWidth(): Int {
        return getScreenWidth(CompatAppContext.appContext)
    }

    /**
     * From Android R the height comes from the current window bounds; on older versions it comes
     * from the default display metrics.
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = windowManager.currentWindowMetrics
            display.bounds.height()
        } else {
            val point = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(point)
            point.heightPixels
        }
    }

    /**
     * Orientation is read from the application context configuration, not from the passed context,
     * so the passed context only supplies the window manager and status bar height.
     */
    fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val configuration = CompatAppContext.appContext.resources.configuration
        val statusBarHeight = HonorDeviceUtils.getStatusBarHeight(context)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && getDeviceType() != TYPE_TABLET) {
                windowManager.currentWindowMetrics.bounds.width() - statusBarHeight
            } else {
                windowManager.currentWindowMetrics.bounds.width()
            }
        } else {
            val point = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(point)
            var widthPixels = point.widthPixels
            var heightPixels = point.heightPixels
            // Before R, a landscape phone whose reported width exceeds its height takes the short
            // side as its width, for example 2400x1080 gives 1080.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && getDeviceType() == TYPE_PHONE && widthPixels > heightPixels) {
                val tmp = widthPixels
                widthPixels = heightPixels
                heightPixels = tmp
            }
            // Landscape non-tablets lose the status bar height, for example 1080 - 75 = 1005.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                    && getDeviceType() != TYPE_TABLET) {
                widthPixels - statusBarHeight
            } else {
                widthPixels
            }
        }
        return width
    }

    /**
     * Fallback chain for getPromotionalName: the model, then the manufacturer, then a fixed name.
     */
    private fun getDefaultName(): String {
        if (!TextUtils.isEmpty(Build.MODEL)) {
            return Build.MODEL
        }
        return if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            Build.MANUFACTURER
        } else "HONOR"
    }

    /**
     * Reflectively calls the static get(String, String) of className. Empty arguments or any
     * thrown error return defaultValue unchanged.
     */
    private fun getSysProperty(methodKey: String, propertyKey: String, className: String,
                               defaultValue: String?): String? {
        if (TextUtils.isEmpty(methodKey) || TextUtils.isEmpty(propertyKey) || TextUtils.isEmpty(
                        className)) {
            return defaultValue
        }
        return try {
            val clazz = Class.forName(className)
            clazz.getMethod(methodKey, String::class.java,
                    String::class.java).invoke(clazz, propertyKey, defaultValue).toString()
        } catch (ignored: Throwable) {
            defaultValue
        }
    }

    val magicUIVersionCompat: String
        get() {
            // 获取无后缀的magic版本号
            var version: String = try {
                val clazz: Class<*> = Class.forName(MAGIC_SYSTEM_PROPERTY)
                clazz.getMethod(KEY_METHOD_GET, String::class.java,
                    String::class.java).invoke(clazz, MAGIC_UI_VERSION_KEY, "") as String
            } catch (ignored: Throwable) {
                ""
            }
            // Only the segment after the first underscore is kept; any further segments are
            // dropped.
            if (version.contains(CHAR_LINE)) {
                val splitName = version.split(CHAR_LINE)
                if (splitName.size > 1) {
                    version = splitName[1]
                }
            }
            val list = version.split(CHAR_DOT)
            if (list.size <= 1) {
                version = "$version.0.0"
            } else if (list.size == 2) {
                version = "$version.0"
            } else {
                version = list[0] + CHAR_DOT + list[1] + CHAR_DOT + list[2]
            }
            return version
        }

    /**
     * The trailing fallback covers a null result, since getSysProperty already substitutes the
     * default name on failure.
     */
    fun getPromotionalName(): String {
        return getSysProperty(
            KEY_METHOD_GET,
            MAGIC_PROMOTIONAL_NAME_KEY,
            MAGIC_SYSTEM_PROPERTY,
            getDefaultName()
        ) ?: getDefaultName()
    }

    private fun isRootedDetected(): Boolean {
        return try {
            DetectUtil.isRooted()
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * The ratio divides the longer side by the shorter, so orientation does not matter. A
     * non-positive side or a non-foldable device gives false.
     */
    private fun recalculateFoldableScreenExpand(context: Context): Boolean {
        screenHeightD = getScreenHeight(context)
        // In landscape this width can already have the status bar height subtracted, which shifts
        // the ratio.
        screenWidthD = getScreenWidth(context)
        isFoldableScreenExpand = if (isFoldable()) {
            if (screenHeightD > 0 && screenWidthD > 0) {
                var ratio = if (screenHeightD > screenWidthD) {
                    screenHeightD / screenWidthD.toFloat()
                } else {
                    screenWidthD / screenHeightD.toFloat()
                }
                ratio >= MIN_FOLDABLE_RATIO && ratio <= MAX_FOLDABLE_RATIO
            } else {
                false
            }
        } else {
            false
        }
        return isFoldableScreenExpand
    }

    private fun recalculatePadDevice(context: Context) {
        val columnNum = HwColumnSystem(context).totalColumnCount
        // More than 4 columns counts as a pad, so 4 or fewer leaves isPadDevice false.
        isPadDevice = columnNum > 4
    }

    fun checkSystemSignaturePermission(): Boolean {
        if (hasSystemSignature == null) {
            hasSystemSignature =
                CompatAppContext.appContext.checkSelfPermission(SYSTEM_SIGNATRUE_PERMISSON) == PackageManager.PERMISSION_GRANTED
        }
        return hasSystemSignature == true
    }

    fun isNeedRemoveStatusBarHeight(activity: Activity?) :Boolean{
        if (activity == null) {
            return false
        }
        // Requires a floating window and an SDK below Android 14 (UPSIDE_DOWN_CAKE).
        return isFloatingWindow(activity) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    fun showViewStatus(activity: Activity?, view: View) {
        if (isNeedRemoveStatusBarHeight(activity)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    fun removeTask() {
        ActivityManagerExManager.removeTask()
    }

    fun startActivityOneStepWindow(intent: Intent) {
        ActivityManagerExManager.startActivityOneStepWindow(intent)
    }

    fun getActivityFreeFormMode(): Int {
        return ActivityManagerExManager.getActivityFreeFormMode()
    }

    fun isFloatingWindow(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        return ActivityManagerExManager.isFloatingWindow(activity)    }

    fun getActivityMode(activity: Activity?): Int {
        return ActivityManagerExManager.getActivityMode(activity)
    }
    /**
     * Uses the framework status_bar_height dimension, or -1 when it is absent, and never returns
     * less than 25dp. At density 3 the floor is 75 px.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusHeight = if (resourceId != 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        }
        val dpHeight = dp2px(context,25F)
        if (statusHeight <= dpHeight) {
            statusHeight = dpHeight
        }

        return statusHeight
    }
    fun isPhoneDevice(): Boolean{
        return getDeviceType() == TYPE_PHONE
    }
    fun getIsPadOrfFullFold(): Boolean{
       // && binds tighter than ||, so this is true for any tablet, or for a fold that is not
       // vertical-inward and is in full display mode.
       return getDeviceType() == TYPE_TABLET || getDeviceType() == TYPE_FOLD && !FoldScreenManagerExManager.isVerticalInWardFoldDevice() && getFoldDisplayMode() == DISPLAY_MODE_FULL
    }
    /**
     * Compares the first three characters of the normalized version, as a float, against 8.0.
     * "8.0.0" gives 8.0 (true), "7.1.0" gives 7.1 (false) and "10.0.0" gives "10." = 10.0 (true).
     * Parse errors return false.
     */
    fun isSupportAddBroadcastState(): Boolean {
        GCLog.d(TAG, "isBatteryConditionBroadcastSupport enter")
        val version = magicUIVersionCompat
        return try {
            GCLog.d(TAG, "current version: ${version}")
            if (version.isEmpty() || version.length < 3) {
                GCLog.d(TAG, "invalid version ${version}")
                false
            } else {
                version.substring(0, 3).toFloat() >= COMBINATION_CONDITION_BROADCAST_SUPPORTED_VERSION
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "${version} parseFloat magic version error $e")
            false
        }
    }

    /**
     * Uses the real display resolution, so it reports the panel orientation regardless of window
     * size or the configuration orientation used by isWindowPortrait.
     */
    fun isDevicePortrait(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size) // 获取屏幕真实的分辨率
        return size.x < size.y
    }
    fun isWindowPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
    val isMonkeyRunning: Boolean
        get() {
            try {
                isMonkeyModel = isMonkeyModel ?: ActivityManager.isUserAMonkey()
            } catch (error: Throwable) {
                GCLog.e(TAG, "isMonkeyRunning error message is:${error.message}")
            }
            return isMonkeyModel == true
        }

    fun isDemoVersion(): Boolean {
        return SystemPropertyManager.isDemoVersion()
    }
    fun getDisplayModeFull(): Int {
        return FoldScreenManagerExManager.getDisplayModeFull()
    }

    fun getDisplayModeMain(): Int {
        return FoldScreenManagerExManager.getDisplayModeMain()
    }

    fun getDisplayModeUnknown(): Int {
        return FoldScreenManagerExManager.getDisplayModeUnknown()
    }

    fun getFoldDisplayMode(): Int {
        return FoldScreenManagerExManager.getFoldDisplayMode()
    }

    fun isFoldable(): Boolean {
        return FoldScreenManagerExManager.isFoldable()
    }
    /**
     * Infix and binds tighter than >=, so only the size bits are compared: large and xlarge
     * layouts pass.
     */
    fun isTabletWindow(context: Context): Boolean {
        val screenSize = context.resources.configuration.screenLayout
        return screenSize and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isWifiProxy(context: Context): Boolean {
        return try {
            DetectUtil.isProxy(context)
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * Only the value 1 counts as enabled. A missing setting defaults to 0, and read errors are
     * logged and give false.
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        var accessibilityType = false
        try {
            val value = Settings.Secure.getInt(context.contentResolver, ACCESSIBILITY_SCREENREADER_ENABLED, 0)
            accessibilityType = value == 1
        } catch (e: Throwable) {
            GCLog.e("AccessibilityListener",
                "An error occurred while reading accessibility settings ${e.message}")
        }
        GCLog.i("AccessibilityListener", "accessibilityType == $accessibilityType")
        return accessibilityType
    }
    /**
     * Phones always return true and tablets false. A fold returns true in main display mode, in
     * mode 0, or whenever it is a vertical-inward device.
     */
    fun isFold(): Boolean {
        val deviceType = getDeviceType()
        val displayModel = getFoldDisplayMode()
        val isVerticalInward = FoldScreenManagerExManager.isVerticalInWardFoldDevice()
        if (deviceType == TYPE_PHONE) {
            return true
        }
        if (deviceType == TYPE_TABLET) {
            return false
        }
        if (deviceType == TYPE_FOLD) {
            return displayModel == DISPLAY_MODE_MAIN || displayModel == 0 || isVerticalInward
        }

        return false
    }
    /**
     * Foldability is checked first, so a foldable that also reports as a tablet is TYPE_FOLD. Any
     * error falls back to TYPE_PHONE.
     */
    fun getDeviceType(): Int {
        return try {
            when {
                FoldScreenManagerExManager.isFoldable() -> TYPE_FOLD
                isTabletDevice -> TYPE_TABLET
                else -> TYPE_PHONE
            }
        } catch (e: Throwable) {
            TYPE_PHONE
        }
    }

    /**
     * Current device status. Fold,phone,pad,pad_vertical
     */
    fun getDeviceCurrentStatus(context: Context): String {
        return when (getDeviceType()) {
            TYPE_FOLD ->{
                // A fold reports "fold" only when it is not vertical-inward and isFold is false,
                // that is, its display mode is neither main nor 0.
                if (!FoldScreenManagerExManager.isVerticalInWardFoldDevice() && !isFold()) {
                    "fold"
                } else {
                    "phone"
                }
            }
            TYPE_TABLET -> {
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    "pad_vertical"
                } else {
                    "pad"
                }
            }
            else -> {
                "phone"
            }
        }
    }
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        // The first result is cached even when it is empty after a failed lookup, so later calls
        // never retry.
        if (androidId == null) {
            var id = ""
            try {
                id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } catch (e: Throwable) {
                GCLog.e(TAG, "getAndroidId t message is: ${e.message}")
            }
            androidId = id
        }
        GCLog.i(TAG, "getAndroidId()")
        return androidId
    }
    @Suppress("DEPRECATION")
    fun getAppInfoFromPkgName(pkgName: String?, context: Context): PackageInfo? {
        // A null package name returns null without querying the package manager; lookup failures
        // such as an uninstalled package are logged and also give null.
        if (pkgName == null) {
            return null
        }
        var pkgInfo: PackageInfo? = null
        try {
            pkgInfo = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: Exception) {
            GCLog.e(TAG, "getAppInfoFromPkgName fail -> ${e.message}")
        }
        return pkgInfo
    }

    /**
     * Prefers the UDID and falls back to the Android ID when the UDID is null or empty.
     */
    fun getDeviceOnlyId(context: Context): String? {
        val udid = getUdid()
        return if (TextUtils.isEmpty(udid)) {
            getAndroidId(context)
        } else {
            udid
        }
    }

    fun getUdid(): String? {
        return BuildExManager.getUdid()
    }

    /**
     * Adds 0.5 before truncating so the result rounds to nearest, for example 25dp at density 2.75
     * gives 69.25 and then 69.
     */
    fun dp2px(context: Context?, dpValue: Float): Int {
        if (context == null) {
            return 0
        }
        val scale: Float = context.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Adds 0.5 like dp2px but keeps the Float, so the value is never truncated.
     */
    fun sp2px(context: Context, spValue: Float): Float {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        return spValue * fontScale + 0.5f
    }

    fun getUserType(): String {
        // A cached value, including an empty string left by an earlier failure, is returned
        // without re-reading the property.
        mUserType?.let { return it }
        try {
            // "0" is the default passed for when the property is unset.
            mUserType = SystemPropertiesEx.get(KEY_USERTYPE, "0")
        } catch (error: Throwable) {
            mUserType = ""
            GCLog.e(TAG, "getUserType error message is:${error.message}")
        }
        return mUserType!!
    }
    /**
     * Must run before screenHeightD, screenWidthD, isFoldableScreenExpand or isPadDevice are read;
     * call it again after configuration changes to refresh them.
     */
    fun initDevice(context : Context) {
        recalculatePadDevice(context)
        recalculateFoldableScreenExpand(context)
    }
}
