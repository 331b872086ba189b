/*
 * Reads device facts (brand, manufacturer, country and build properties, SDK level, battery,
 * temperature, display density and power state) and exposes them as queries on a singleton object.
 * The two country values, the numeric country code and two UUIDs are cached in object fields after
 * the first non-empty read, so later calls skip property lookups. System properties are read
 * through SysPropUtil, SystemPropertyCompat or reflection on android.os.SystemProperties,
 * depending on the member. Many queries catch failures and return a default such as false, 0, -1
 * or an empty string instead of throwing.
 */
package com.hihonor.appmarket.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.util.DisplayMetrics
import com.hihonor.android.systemmanager.notificationmanager.HwNotificationManagerEx
import com.hihonor.cloudservice.distribute.system.compat.TemperatureUtil
import com.hihonor.cloudservice.distribute.system.compat.android.os.SystemPropertyCompat
import com.hihonor.com_utils.R
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object DeviceUtils {
    private const val TAG = "DeviceUtils"
    private const val COUNTRY_NUMERICAL_CODE_KEY = "ro.config.hw_optb"
    private const val CHINA_COUNTRY_CODE_NUMBER = "156"
    private const val COUNTRY_CODE_CN = "CN"
    private const val COUNTRY_NUMERICAL_CODE_KEY2 = "msc.config.optb"
    const val RO_BUILD_MAGIC_API_LEVEL = "ro.build.magic_api_level"
    const val RO_PRODUCT_BRAND = "ro.product.brand"
    const val RO_PRODUCT_MANUFACTURER = "ro.product.manufacturer"
    /**
     * True on API 35 or newer (SDK_INT above UPSIDE_DOWN_CAKE, which is 34), or when the release
     * string parses to 15 or more; e.g. SDK 34 with RELEASE "15" still gives true. It is computed
     * once, at object initialisation.
     */
    @JvmField
    val isAndroid15AndAbove: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            StringUtil.parseIntSafely(Build.VERSION.RELEASE, 0) >= 15
    /**
     * Same test one level higher, plus isMagic10(); because that runs during object
     * initialisation, a failure there only logs and contributes false.
     */
    @JvmField
    val isAndroid16AndAbove: Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.VANILLA_ICE_CREAM ||
            StringUtil.parseIntSafely(Build.VERSION.RELEASE, 0) >= 16 || isMagic10()
    private const val PROP_COUNTRY2 = "ro.hw.country"
    private const val PROP_COUNTRY = "msc.sys.country"
    private const val BUILD_VERSION = "ro.build.version."
    private const val USE_MAGIC_UI =  "use_magic_ui"
    private const val USER_ID_ERROR = -1
    private val HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX = "com.hihonor.android.os.SystemPropertiesEx"
    private val ANDROID_OS_SYSTEMPROPERTIES = "android.os.SystemProperties"
    /**
     * Chosen once at initialisation: the Ex class name when that class can be loaded, otherwise
     * the stock android.os.SystemProperties name.
     */
    private val class_name_systemproperties: String = if (!isExistOfClass(HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX)) {
        ANDROID_OS_SYSTEMPROPERTIES
    } else {
        HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX
    }
    /**
     * Caches for getCountryCodeNumber and getCountry; an empty string means not yet found, so an
     * empty property is read again on every call.
     */
    private var mCountryCodeNum = ""
    private var mCountryCode = ""
    /**
     * Resolved once with the same PROP_COUNTRY then PROP_COUNTRY2 fallback as getCountry, but
     * cached separately, so an empty result stays empty for the life of the process.
     */
    val countryProperty: String by lazy {
        val property = SysPropUtil.getProperty(PROP_COUNTRY, "")
        if (TextUtils.isEmpty(property)) SysPropUtil.getProperty(PROP_COUNTRY2, "") else property
    }

    /**
     * In-memory copy of the ID returned by getUUID.
     */
    private var sUUID = ""
    /**
     * Per-process random ID from getXUUID; volatile so the unlocked null check in double-checked
     * locking sees a fully published value.
     */
    @Volatile
    private var xUUID: String? = null
    const val HONOR = "HONOR"
    /**
     * Written by isHonorNewDevice as a side effect; stays false until that method runs.
     */
    @Volatile
    var isOldDevice = false

    @SuppressLint("PrivateApi")
    private fun getBuildVersion(endKey: String?): String {
        var buildversion = ""
        try {
            val systemProperties =
                Class.forName("android.os.SystemProperties")
            // Reflectively calls the static get(String); the receiver argument is ignored for a
            // static method. Any failure, including a null result failing the String cast, leaves
            // the empty default.
            val magicVersion = systemProperties.getDeclaredMethod("get", String::class.java)
            buildversion = magicVersion.invoke(systemProperties, endKey) as String
        } catch (e: ClassNotFoundException) {
            MarketLog.e(TAG, "getBuildVersion ClassNotFoundException" + e.message)
        } catch (e: NoSuchMethodException) {
            MarketLog.e(TAG, "getBuildVersion NoSuchMethodException" + e.message)
        } catch (e: IllegalAccessException) {
            MarketLog.e(TAG, "getBuildVersion IllegalAccessException" + e.message)
        } catch (e: InvocationTargetException) {
            MarketLog.e(TAG, "getBuildVersion InvocationTargetException" + e.message)
        } catch (e: Exception) {
            MarketLog.e(TAG, "getBuildVersion Exception" + e.message)
        }
        MarketLog.d(TAG) { "getBuildVersion: $buildversion" }
        return buildversion
    }

    private fun getCountryCodeNumber(): String {
        if (!TextUtils.isEmpty(mCountryCodeNum)) {
            return mCountryCodeNum
        }
        mCountryCodeNum = SysPropUtil.getProperty(COUNTRY_NUMERICAL_CODE_KEY, "")
        if (TextUtils.isEmpty(mCountryCodeNum)) {
            mCountryCodeNum = SysPropUtil.getProperty(COUNTRY_NUMERICAL_CODE_KEY2, "")
        }
        MarketLog.d(TAG) { "country numerical code=$mCountryCodeNum" }
        return mCountryCodeNum
    }

    private fun isMagic10(): Boolean {
        return try {
            // Takes the second space-separated token, e.g. "abc 10.0.1" gives "10.0.1" and true; a
            // value with only one token throws IndexOutOfBounds, which is caught below as false.
            val magicVersion = SysPropUtil.getProperty("ro.build.ver.physical") ?: ""
            magicVersion.split(" ")[1].startsWith("10.")
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isMagic10 error:" + e.message)
            false
        }
    }

    private fun getCountry(): String {
        if (!TextUtils.isEmpty(mCountryCode)) {
            return mCountryCode
        }
        mCountryCode = SysPropUtil.getProperty(PROP_COUNTRY, "")
        if (TextUtils.isEmpty(mCountryCode)) {
            mCountryCode = SysPropUtil.getProperty(PROP_COUNTRY2, "")
        }
        MarketLog.d(TAG) { "getCountry : $mCountryCode" }
        return mCountryCode
    }

    private fun isExistOfClass(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun isHonorPhone(): Boolean {
        // Exact, case-sensitive match on the brand property, whereas isHonorDevice checks
        // Build.MANUFACTURER ignoring case.
        return phoneBrand == "HONOR"
    }

    private fun isHonorDevice(): Boolean {
        return Build.MANUFACTURER.equals(HONOR, ignoreCase = true)
    }

    fun isMagicUI6AndAbove(): Boolean {
        // All three must hold: brand exactly HONOR, SDK 31 or higher, and a magic API level of at
        // least 33 (it defaults to 0 when absent).
        return isHonorPhone() && andoridSdkInt >= 31 && magicApiLevel >= 33
    }

    fun isNewHonorPhone(): Boolean {
        return phoneBrand == HONOR && phoneManufacturer == HONOR
    }

    fun canShowBadge(context: Context, packName: String): Int {
        try {
            val pm = context.packageManager
            // An unknown package throws here, and the catch turns that into -1; otherwise the
            // badge query gives 1 for allowed and 0 for not.
            val info = pm.getApplicationInfo(packName, 1)
            return if (HwNotificationManagerEx.getNotificationManager()
                    .canShowBadge(packName, info.uid)
            ) {
                1
            } else 0
        } catch (e: Throwable) {
            MarketLog.e(TAG, "canShowBadge: error " + e.message)
        }
        return -1
    }

    val andoridSdkInt: Int
        get() = Build.VERSION.SDK_INT

    fun getFontScale(context: Context): Float {
        return context.resources.configuration.fontScale
    }

    fun getPhoneTemperature(context: Context): Int {
        return TemperatureUtil.getPhoneTemperature(context)
    }

    fun checkPhoneTemperatureHigh(context: Context, temperature: Int): Boolean {
        // A temperature of 0 maps to a fixed level 3 instead of being converted by
        // TemperatureUtil.
        val configTempLevel =
            if (temperature == 0) {
                MarketLog.i(TAG, "checkPhoneTemperature,temperature is zero. ")
                3
            } else {
                TemperatureUtil.getTemperatureLevel(temperature)
            }
        val currentTempLevel = TemperatureUtil.getPhoneTemperatureLevel(context)
        MarketLog.i(TAG, "checkPhoneTemperature, currentTempLevel: $currentTempLevel, configTempLevel: $configTempLevel")
        // Strictly greater: with a current level of 3 and a config level of 3 the result is false.
        return currentTempLevel > configTempLevel
    }

    fun largeDisplay(context: Context): Int {
        val densityDpi = context.resources.displayMetrics.densityDpi
        val deviceDensity = DisplayMetrics.DENSITY_DEVICE_STABLE
        // Compares the current density with the stable factory density: e.g. 560 against 480
        // returns 2, equal returns 1, lower returns 0.
        return if (densityDpi > deviceDensity) {
            2
        } else {
            if (densityDpi < deviceDensity) 0 else 1
        }
    }

    val phoneBrand: String
        get() = SystemPropertyCompat.get("ro.product.brand", "")
    val phoneManufacturer: String
        get() = SystemPropertyCompat.get("ro.product.manufacturer", "")
    val magicApiLevel: Int
        get() = SystemPropertyCompat.getInt("ro.build.magic_api_level", 0)

    fun openNetworkSetting(context: Context) {
        try {
            val wifiIntent = Intent("android.settings.WIRELESS_SETTINGS")
            // The extra is copied from a second intent; any failure to start the activity is
            // logged and swallowed.
            val UserMagicUi = Intent().putExtra("use_magic_ui", true)
            context.startActivity(wifiIntent.putExtras(UserMagicUi.extras))
        } catch (e: Exception) {
            MarketLog.e(TAG, "openNetworkSetting error: " + e.message)
        }
    }

    fun getBatteryLevel(context: Context): Int {
        // Returns 0 when the service is unavailable or anything throws, so 0 cannot tell an empty
        // battery from a failed read.
        return try {
            val batteryManager :BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
            batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
        } catch (e: Throwable) {
            MarketLog.e(TAG, "getBatteryLevel, catch error:" + e.message)
            0
        }
    }

    fun getUUID(context: Context?): String {
        // Lookup order: memory, then UUIDStorage, then a new random UUID created under the lock.
        if (sUUID.isNotEmpty()) {
            return sUUID
        }
        var uuid: String? = UUIDStorage.getUUID()
        if (!TextUtils.isEmpty(uuid)) {
            sUUID = uuid.orEmpty()
            return sUUID
        }
        synchronized(javaClass) {
            // Checks again inside the lock so that concurrent callers do not each generate a
            // different UUID.
            if (!TextUtils.isEmpty(sUUID)) {
                return sUUID
            }
            // A null context or a sub-process caller gets an empty string and nothing is cached,
            // so a later call from the main process can still create the ID.
            if (context == null) {
                MarketLog.w(TAG, "getUUID context is null")
                return ""
            } else if (ProcessUtil.isSubProcess(context)) {
                MarketLog.i(TAG, "sub process, empty uuid")
                return ""
            }
            uuid = UUID.randomUUID().toString()
            sUUID = uuid!!
        }
        // Saved outside the lock; only a newly generated value reaches this line, because earlier
        // paths return before it.
        UUIDStorage.setUUID(sUUID)
        return sUUID
    }

    fun getXUUID(): String {
        // Double-checked locking; unlike getUUID, the value is never stored, so each process start
        // gets a new one.
        if (xUUID ==null){
            synchronized(this){
                if (xUUID == null){
                    xUUID = UUID.randomUUID().toString()
                }
            }

        }
        return xUUID as String
    }

    fun isCharging(context: Context): Boolean {
        var isCharging = false
        try {
            val iFilter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            // Passing a null receiver returns only the current sticky battery intent; API 33 and
            // above require an export flag.
            var iStickyBatteryStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(null, iFilter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(null, iFilter)
            }
            // A missing intent or status extra gives -1, which counts as not charging.
            val status =  iStickyBatteryStatus?.getIntExtra("status", -1)?: -1

            // FULL also counts, e.g. a phone at 100% on the charger returns true.
            isCharging= status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            MarketLog.i(TAG, "isCharging: $isCharging")
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isCharging,  err.msg:" + e.message)
        }
        return isCharging
    }

    val isChinaRom: Boolean
        get() = CHINA_COUNTRY_CODE_NUMBER == getCountryCodeNumber() || COUNTRY_CODE_CN.equals(getCountry(), ignoreCase = true)

    /*
        use to check is a Honor new device
    */
    fun isHonorNewDevice(context:Context?):Boolean{
        // A null context is treated as an old device; every path also updates isOldDevice.
        if (context == null){
            MarketLog.i(TAG,"isHonorNewDevice context null")
            isOldDevice=true
            return false
        }
        if (isHonorDevice() && !isHonorOldDevice(context)){
            isOldDevice=false
            return true
        }
        isOldDevice=true
        return false
    }

    private fun isHonorOldDevice(context: Context):Boolean{
        // Old means the manufacturer is HONOR and the build property, whose key is BUILD_VERSION
        // followed by two string resources, is non-empty.
        return isHonorDevice() && !TextUtils.isEmpty(getBuildVersion("$BUILD_VERSION${context.getString(R.string.str_em)}${context.getString(R.string.str_ui)}"))

    }

    @JvmStatic
    val isMonkeyMode: Boolean
        get() =
            try {
                // Any throwable is reported as false.
                ActivityManager.isUserAMonkey()
            } catch (e: Throwable) {
                false
            }

    @JvmStatic
    fun isDeviceIdleMode(context: Context?): Boolean {
        var isDeviceIdleMode = false
        try {
            if (context == null || context.applicationContext == null) {
                MarketLog.w(TAG, "isDeviceIdleMode, context is null")
            } else {
                // Uses the application context; "power" is the POWER_SERVICE name. A null context
                // or any error gives false.
                val powerManager = (context.applicationContext.getSystemService("power") as PowerManager)
                isDeviceIdleMode = powerManager.isDeviceIdleMode
            }
        } catch (e: Throwable) {
            MarketLog.e(TAG, "isDeviceIdleMode, catch error:" + e.message)
        }
        return isDeviceIdleMode
    }
}
