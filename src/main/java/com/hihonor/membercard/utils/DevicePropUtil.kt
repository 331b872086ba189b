/*
 * Reads device system properties through reflection and derives brand, version and device-type
 * flags from them. At object initialization one property class name is picked: the extended class
 * when it loads, otherwise the platform one. Every typed getter calls that class's matching static
 * method and falls back to the caller's default on any failure. The version checks build on
 * isMagicUI and getMagicApiLevel, and the brand checks on getPhoneBrand, so each query rereads the
 * properties instead of caching them.
 */
package com.hihonor.membercard.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils

object DevicePropUtil {

    private val ANDROID_OS_SYSTEMPROPERTIES = "android.os.SystemProperties"

    private const val HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX = "com.hihonor.android.os.SystemPropertiesEx"

     /**
      * Resolved once, before the init block below logs it, so every getter in this object uses the
      * same class.
      */
     val class_name_systemproperties = if (isExsitOfClass(HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX)) HIHONOR_ANDROID_OS_SYSTEMPROPERTIESEX else ANDROID_OS_SYSTEMPROPERTIES

    init {
        McLogUtils.d(TAG, "class_name_systemproperties\uff1a  $class_name_systemproperties")
    }

     const val TAG = "DevicePropUtil"
    const val METHOD_NAME_GET = "get"
    const val METHOD_NAME_GETBOOLEAN = "getBoolean"
    const val METHOD_NAME_GETINT = "getInt"
    const val TABLET = "tablet"

    const val RO_BUILD_VERSION_MAGIC = "ro.build.version.magic"

    const val COM_HIHONOR_SOFTWARE_FEATURES_OVERSEA =
        "com.hihonor.software.features.oversea"
    const val RO_PRODUCT_BRAND = "ro.product.brand"
    const val HONOR = "HONOR"
    const val RO_PRODUCT_MANUFACTURER = "ro.product.manufacturer"
    const val RO_PRODUCT_MODEL = "ro.product.model"
    const val RO_BUILD_CHARACTERISTICS = "ro.build.characteristics"

    const val RO_BUILD_MAGIC_API_LEVEL = "ro.build.magic_api_level"

    /**
     * magicapilevel，判断 magic 6.0 的版本
     */
    const val MAGICUI_VERSION = 6
    const val MAGICUI_PREFIX = "MagicUI_"

    //android.os.SystemProperties
    @JvmStatic
    fun getSystemProperty(propertyName: String, defValue: String): String {
        // Starts as defValue, so a missing class or method, a thrown exception, or a non-String
        // result (the cast fails inside the try) all return the default.
        var value = defValue;
        try {
            value = RefectUtils.invokeStaticFun(
                class_name_systemproperties,
                METHOD_NAME_GET,
                arrayOf(String::class.java, String::class.java),
                arrayOf(propertyName, defValue)
            ) as String
        } catch (throwable: Throwable) {
            McLogUtils.d(throwable)
        }

        return value
    }

    fun getSystemPropertyBoolean(propertyName: String, defValue: Boolean): Boolean {
        var value: Boolean = defValue;
        try {
            // The primitive boolean class is passed as the parameter type to match a
            // getBoolean(String, boolean) signature; any failure leaves defValue.
            value = RefectUtils.invokeStaticFun(
                class_name_systemproperties,
                METHOD_NAME_GETBOOLEAN,
                arrayOf(String::class.java, Boolean::class.javaPrimitiveType!!),
                arrayOf(propertyName, defValue)
            ) as Boolean
        } catch (throwable: Throwable) {
            McLogUtils.d(throwable)
        }

        return value
    }

    fun getSystemPropertyInt(propertyName: String, defValue: Int): Int {
        var value: Int = defValue;
        try {
            value = RefectUtils.invokeStaticFun(
                class_name_systemproperties,
                METHOD_NAME_GETINT,
                arrayOf(String::class.java, Int::class.javaPrimitiveType!!),
                arrayOf(propertyName, defValue)
            ) as Int
        } catch (throwable: Throwable) {
            McLogUtils.d(throwable)
        }

        return value
    }

    /**
     * "android.os.Build.VERSION.SDK_INT"
     *
     * @return int
     */
    private fun getAndoridSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }


    /**
     * 根据 ro.build.version.magic 属性判断是否为 magic 系统
     * @return boolean
     */
    fun isMagicUI(): Boolean {
        // True only when ro.build.version.magic reads as non-empty. getSystemProperty returns a
        // non-null String, so the let block always runs, and a failed read gives the empty default
        // and so false.
        var isMagic = false
        try {
            var value:String? = getSystemProperty(RO_BUILD_VERSION_MAGIC, "")
            value?.let {
                isMagic = !TextUtils.isEmpty(value)
            }

        } catch (e: Exception) {
            McLogUtils.d(e)

        }
        return isMagic
    }


    /**
     * magic 系统返回 "MagicUI_" 加版本号，否则返回设备版本号
     */
    @JvmStatic
    val ccpcMagicVersionParams: String
        get() {
           // Example: when the magic property is empty, getDeviceVersion returns its hard-coded
           // default, and getDeviceVersionNum keeps the part after the underscore, giving "1.6". A
           // property "MagicUI_6.0" splits to "6.0" and is prefixed back to "MagicUI_6.0".
           return if (isMagicUI()) {
                MAGICUI_PREFIX + getMagicVersionNum()
            } else getDeviceVersionNum()
        }

    /**
     * 获取magic 的版本信息
     */
    fun getMagicVersionNum(): String {
        return try {
            val version = getSystemProperty(RO_BUILD_VERSION_MAGIC, "")
            // Example: " MagicUI_6.0 " is trimmed and split, giving "6.0", and a value without an
            // underscore such as "7.0.0" is returned trimmed. Only index 1 is kept, so "A_B_C"
            // yields "B".
            if (version.contains("_")) {
                val trimVersion = version.trim()
                val split = trimVersion.split("_")
                split[1]
            } else {
                version.trim()
            }
        } catch (e: Exception) {
            McLogUtils.d(e)
            ""
        }
    }

    private fun getDeviceVersionNum(): String {
        val deviceVersion = getDeviceVersion()
        return if (deviceVersion.contains("_")) {
            val trimVersion = deviceVersion.trim()
            val split = trimVersion.split("_")
            split[1]
        } else {
            deviceVersion.trim()
        }
    }

    /**
     * 获取 设备 版本信息，读取失败或为空时返回默认版本
     * @return String
     */
    private fun getDeviceVersion(): String {
        return try {
            var emuiVersion: String = "EmotionUI_1.6"
            val version = getSystemProperty(RO_BUILD_VERSION_MAGIC, "")
            if (version.isNotEmpty()) {
                // Below the level that isMagicUI6AndAbove checks, a bare numeric value gets the
                // prefix; at or above it, the raw value is kept.
                emuiVersion = if (!isMagicUI6AndAbove()){
                    getMagicUIVersion(version)
                } else {
                    version
                }
            }
            emuiVersion
        } catch (exception: Exception) {
            McLogUtils.d(exception)
            "EmotionUI_1.6"
        }
    }

    /**
     * 判断是否为 magic 6.0 及以上版本的荣耀设备
     */
    @JvmStatic
    fun isMagicUI6AndAbove(): Boolean {
        // All three checks must pass: the brand equals HONOR, the SDK level is at least 31, and
        // the magic API level is at least MAGICUI_VERSION + 27 = 33. A missing level property
        // reads as 0 and fails.
        return isHonorPhone() && getAndoridSdkInt() >= 31 && getMagicApiLevel() >= MAGICUI_VERSION + 27
    }
    /**
     * 获取 magic api level
     *
     * @return int
     */
    private fun getMagicApiLevel(): Int {
        return getSystemPropertyInt(RO_BUILD_MAGIC_API_LEVEL, 0)
    }

    /**
     * magic版本转换
     * 由于MagicUI的属性ro.build.version.magic值改为"x.y.z"，解析后兼容展示为"MagicUI_x.y.z"
     */
    private fun getMagicUIVersion(magicVersion: String): String {
        var version = magicVersion
        try {
            // Prefixes only values that start with a digit and lack the prefix, so "7.0.0" becomes
            // "MagicUI_7.0.0", while "MagicUI_7.0" or an empty string stays unchanged.
            if (!magicVersion.startsWith(MAGICUI_PREFIX) && magicVersion.isNotEmpty() && magicVersion[0].isDigit()) {
                version = MAGICUI_PREFIX + magicVersion
            }
        } catch (e: Throwable) {
        }
        return version
    }


    /**
     * 获取手机品牌号
     *
     * @return 品牌号
     */
    @JvmStatic
     fun getPhoneBrand(): String {
        return getSystemProperty(RO_PRODUCT_BRAND, "")
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    fun getPhoneModel(): String {
        return getSystemProperty(RO_PRODUCT_MODEL, "")
    }

    /**
     * 获取厂商名
     *
     * @return 厂商信息
     */
    private fun getPhoneManufacturer(): String {
        return getSystemProperty(RO_PRODUCT_MANUFACTURER, "")
    }

    /**
     * Magic9.1及以上
     */
    fun isAboveMagic91(): Boolean {
        // Returns the same result as isMagicUI, as do isAboveMagic10 and isAboveMagic90; no
        // version number is compared.
        return isMagicUI()
    }


    /**
     * Magic10及以上
     */
    fun isAboveMagic10(): Boolean {
        return isMagicUI()
    }

    @JvmStatic
    val isAboveMagic90: Boolean
            /**
             * Magic9.0及以上
             */
            get() {
                return isMagicUI()
            }
    /**
     * 品牌是否为荣耀
     */
    fun isHonorPhone(): Boolean {
        // Exact, case-sensitive match on the brand property, and an unreadable property gives
        // false. isHonorDevice below instead compares Build.MANUFACTURER ignoring case.
        return getPhoneBrand() == HONOR
    }

    /**
     * 品牌与厂商均为荣耀
     * @return boolean
     */
    @JvmStatic
    val isNewHonorPhone: Boolean
            get() {
                return getPhoneBrand() == HONOR && getPhoneManufacturer() == HONOR
            }

    /**
     * magicapilevel，判断7.0版本的
     */
    fun isMagicUI7AndAbove(): Boolean {
        // Same shape as isMagicUI6AndAbove with thresholds of SDK 31 and API level 35;
        // isMagicUI8AndAbove raises them to 34 and 38.
        return isHonorPhone() && getAndoridSdkInt() >= 31 && getMagicApiLevel() >= 35
    }

    /**
     * magicapilevel，判断8.0版本的
     */
    fun isMagicUI8AndAbove(): Boolean {
        return isHonorPhone() && getAndoridSdkInt() >= 34 && getMagicApiLevel() >= 38
    }

    /**
     * 是否为平板设备
     */
    @get:JvmName("isPadDev")
     val isPadDev: Boolean
        get() = getSystemProperty(
                RO_BUILD_CHARACTERISTICS,
                "default"
            ) == TABLET


    /**
     * The brand check runs first, so the package manager is queried for the oversea feature only
     * on matching brands.
     */
    fun isOverSeaPhone(context: Context): Boolean {
        return isHonorPhone() && context.packageManager.hasSystemFeature(
            COM_HIHONOR_SOFTWARE_FEATURES_OVERSEA
        )
    }

   

    val isHonorDevice: Boolean
        get() {
            return Build.MANUFACTURER.equals(HONOR, ignoreCase = true)
        }

    // class.forName()
    private fun isExsitOfClass(className: String): Boolean {
        var flag = true
        try {
            // Loading also initializes the class, and any error other than ClassNotFoundException
            // propagates out of object initialization.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            flag = false
        }
        return flag
    }

}
