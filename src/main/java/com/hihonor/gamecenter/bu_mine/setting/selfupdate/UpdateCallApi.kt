/*
 * Holds a global isUpdate flag and the constants for a content-provider exchange: the provider
 * URI, two method names and the result keys, with ResultBean holding one result.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

object UpdateCallApi {
    /**
     * Mutable process-wide flag that nothing here sets or reads.
     */
    var isUpdate:Boolean = false
    private const val TAG = "UpdateCallApi"

    /**
     * Each field matches the Params key of the same name, and every field except resultCode has a
     * default.
     */
    class ResultBean(
        val resultCode: Int,
        val versionCode:String? = null,
        val versionName: String? = null,
       private val apkSize:Long =0,
        val desc:String? = null,
        val  force:String? = null,
        var needUpdate:String? = null,
    )

    interface Constants {
        companion object {
            const val URL = "content://com.hihonor.systemappsupdater.appupdateprovider"
            const val NEED_UPDATE = "Y"
        }
    }

    interface Params {
        companion object {
            const val KEY_RESULT_CODE = "resultCode"
            const val KEY_VERSION_CODE = "versionCode"
            const val KEY_VERSION_NAME = "versionName"
            const val KEY_APK_SIZE = "apkSize"
            const val KEY_DESC = "desc"
            const val KEY_FORCE = "force"
            const val KEY_NEED_UPDATE = "needUpdate"
            /**
             * KEY_PACKAGE_NAME is the one key with no ResultBean field.
             */
            const val KEY_PACKAGE_NAME = "packageName"
        }
    }
    interface Method{
        companion object{
            const val START_APP_UPDATE_AND_INSTALL = "startAppUpdateAndInstall"
            const val QUERY_APP_UPDATE_INFO= "queryAppUpdateInfo"
        }
    }

}
