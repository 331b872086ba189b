/*
 * Collects device and app facts as "label:value;" strings in one list, then joins them into a
 * single string or turns them into a JSON object. Each Unit-typed property getter and each get…
 * function appends one entry when it is read or called. The constructors fill the list simply by
 * reading getters, and callers add more entries by calling the rest. Reading a getter twice
 * appends a duplicate entry. output() reads the list without clearing it, so entries build up
 * across calls until clean() runs.
 */
package com.hihonor.hm.logger.core.collect.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.Process
import android.telephony.TelephonyManager
import org.json.JSONObject

/**
 * Description 获取设备信息
 *
 */
class DeviceInfoCollector  {

    enum class ModelType {
        /**
         * 简单信息，类型有：手机品牌，android API等级 2个
         */
        SIMPLE,

        /**
         * 所有信息，类型有：是否含有SD卡，手机品牌，手机型号，android API等级，系统版本，App进程id 6个
         */
        ALL,

        /**
         * 自定义，需要自己添加类型
         */
        SELF_DEFINE;
    }

    /**
     * Reads the brand and API-level getters, so a new collector starts with those two entries.
     */
    constructor() {
        modelType = ModelType.SIMPLE
        outputType = OutType.NORMAL
        phoneBrand
        buildLevel
    }

    /**
     * ALL reads six getters in order: SD card, brand, model, API level, release and process id.
     * SIMPLE and SELF_DEFINE both fall to the else branch and get only brand and API level.
     */
    constructor(modelType: ModelType, outputType: OutType) {
        this.modelType = ModelType.SIMPLE
        this.outputType = OutType.NORMAL
        this.modelType = modelType
        this.outputType = outputType
        if (modelType == ModelType.ALL) {
            isSDCardAvailable
            phoneBrand
            phoneModel
            buildLevel
            buildVersion
            appProcessId
        } else {
            phoneBrand
            buildLevel
        }

    }

    enum class OutType {
        NORMAL, JSON
    }

    private var modelType: ModelType = ModelType.SIMPLE
    private var outputType: OutType = OutType.NORMAL
    /**
     * Holds the entries in the order they were added; output() reads only this list.
     */
    private val selfDefineOutput: ArrayList<String> = ArrayList()
    /**
     * Set only by the NORMAL branch of output(); nothing in this class reads it.
     */
    private var result: String? = null

    /**
     * 清空已收集的信息
     */
    fun clean() {
        selfDefineOutput.clear()
    }

    /**
     * 获取App进程id
     */
    val appProcessId: Unit
        get() {
            selfDefineOutput.add("App进程id:" + Process.myPid() + ";")
        }

    /**
     * 获取android API等级
     */
    val buildLevel: Unit
        get() {
            selfDefineOutput.add("手机Android API等级:" + Build.VERSION.SDK_INT + ";")
        }

    /**
     * 获取当前系统的版本
     */
    val buildVersion: Unit
        get() {
            selfDefineOutput.add("手机系统版本:" + Build.VERSION.RELEASE + ";")
        }

    /**
     * 设备屏幕高度
     */
    fun getDeviceHeight(context: Context) {
        selfDefineOutput.add("设备屏幕高度:" + context.resources.displayMetrics.heightPixels + ";")
    }

    /**
     * deviceID(需要申请READ_PHONE_STATE权限)
     */
    fun getDeviceId(context: Context) {
        var deviceId: String? = null
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Without the permission deviceId stays null and the entry reads "deviceId:null;". With
        // the permission but a null or refused id, the entry is "deviceId:;".
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // A SecurityException from the telephony call becomes an empty id instead of failing
            // the whole collection.
            deviceId = try { telephonyManager.deviceId } catch (e: SecurityException) { "" }
            if (deviceId == null) {
                deviceId = ""
            }
        }
        selfDefineOutput.add("deviceId:$deviceId;")
    }

    /**
     * 获取设备类型，手机或平板
     */
    fun getDeviceType(context: Context) {
        // Masks the size bucket out of screenLayout, so LARGE and XLARGE both count as a tablet.
        val density = (context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK)
        // The screenLayout size values rise from SMALL to XLARGE, so this comparison selects LARGE
        // and XLARGE.
        if (density >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            //平板
            selfDefineOutput.add("设备类型:平板;")
        } else {
            selfDefineOutput.add("设备类型:手机;")
        }
    }

    /**
     * 设备屏幕宽度
     */
    fun getDeviceWidth(context: Context) {
        selfDefineOutput.add("设备屏幕宽度:" + context.resources.displayMetrics.widthPixels + ";")
    }

    /**
     * 获取手机品牌
     */
    val phoneBrand: Unit
        get() {
            selfDefineOutput.add("手机品牌:" + Build.BRAND + ";")
        }

    /**
     * 获取手机型号
     */
    val phoneModel: Unit
        get() {
            selfDefineOutput.add("手机型号:" + Build.MODEL + ";")
        }

    /**
     * 程序VersionCode
     */
    fun getVersionCode(context: Context) {
        // Stays empty if the package lookup throws, so the entry then reads "appVersionCode:;".
        var version = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        selfDefineOutput.add("appVersionCode:$version;")
    }

    /**
     * 获取程序VersionName
     */
    fun getVersionName(context: Context) {
        // Stays empty if the package lookup throws, giving "appVersionName:;".
        var version = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        selfDefineOutput.add("appVersionName:$version;")
    }

    /**
     * 是否有SD卡？
     */
    val isSDCardAvailable: Unit
        get() {
            // The value is true only when the storage state equals MEDIA_MOUNTED, so a read-only
            // mount gives false.
            selfDefineOutput.add("是否含有SD卡:" + (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) + ";")
        }

    /**
     * 输出信息
     */
    fun output(): String {
        // NORMAL adds no separator of its own and relies on each entry's trailing ";". For
        // example, brand then API level gives "…:X;…:33;".
        if (this.outputType == OutType.NORMAL) {
            val sTemp = StringBuffer()
            for (item in selfDefineOutput) {
                sTemp.append(item)
            }
            val string = sTemp.toString()
            result = string
            return string
        } else {
            val tempJsonObject = JSONObject()
            try {
                for (item in selfDefineOutput) {
                    // This splits on every colon. The first part becomes the key and the second
                    // the value, so the trailing ";" stays in the value and anything after a
                    // second colon is dropped. For example, "deviceId:null;" becomes key
                    // "deviceId" with value "null;".
                    val array = item.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // An entry with no colon makes array[1] throw, and the catch then ends the
                    // loop, leaving later entries out. An entry whose key repeats replaces the
                    // earlier value in the JSONObject.
                    tempJsonObject.put(array[0], array[1])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return tempJsonObject.toString()
        }
    }

    /**
     * 选择设备信息类型
     */
    fun setDeviceInfoType(infoType: ModelType) {
        // Nothing else in this class reads the stored type, so changing it adds or removes no
        // entries.
        this.modelType = infoType
    }

    /**
     * 选择结果输出类型，普通类型是按 字段：值；拼接的string 连接每段信息，json是按json组成的字符串，设备信息很少建议使用
     */
    fun setOutputInfoType(infoType: OutType) {
        // Takes effect on the next output() call, where outputType is read.
        outputType = infoType
    }
}
