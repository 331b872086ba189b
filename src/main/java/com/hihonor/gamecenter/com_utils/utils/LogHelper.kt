/*
 * Configures and starts the GCLog logger once per process. initGCLog builds the logger with
 * printing options, a per-device order number and Ocean keys decrypted from string resources, then
 * calls buildAndInit. The private isGCLogInitialized flag turns every later call into a no-op.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Application
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.R

object LogHelper {

    fun initGCLog(
        application: Application,
        env: String,
        deviceId: String,
        openAllLog: Boolean? = false,
    ) {
        // The flag is set before building, so later calls return at once even if this one throws.
        if (!isGCLogInitialized) {
            isGCLogInitialized = true
            // Used only as the last folder of the crowdtest log path below.
            val versionCode = PackageHelper.getInstalledApkVersionCode(application.packageName)
            // The order number passed below is the result of KeyStoreUtils.gcSHA256Encrypt on
            // packageName + "_" + deviceId, so it changes if either value changes.
            GCLog.builder()
                /*开启日志*/
                .enableLog(true)
                /*是否显示线程id*/
                .showThreadInfo(false)
                /*是否显示代码行号*/
                .showCodeLine(false)
                /*是否开启 日志截断功能，开启后  长日志将以最大长度为单位 循环切割输出*/
                .enableCutOff(false)
                // 关闭 monkey 测试过程日志
                .enableMonkeyFilePrint(false)
                .setSelfDefOrderNum(
                    KeyStoreUtils.gcSHA256Encrypt(application.packageName + "_" + deviceId)
                )
                .apply {
                    // Only the production env with openAllLog explicitly false limits levels to
                    // INFO and ERROR and writes files under
                    // Documents/crowdtest/<package>/<versionCode>. A null openAllLog fails the ==
                    // false test and keeps every level, just like true.
                    if (TextUtils.equals(PROD_FLAVOR, env) && openAllLog == false) {
                        /*过滤日志级别，不输出调试和详细日志*/
                        logLevels(Log.INFO, Log.ERROR)
                            .filePath(
                                "${
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DOCUMENTS
                                    ).path
                                }/crowdtest/${application.packageName}/$versionCode"
                            )
                    }
                }
                .setLogType(3)
                .setOceanInitKey(
                    KeyStoreUtils.oceanLogDecrypt(
                        AppContext.appContext.getString(R.string.base_logger_ocean_init_params)
                    )
                )
                .setOceanAppKey(
                    KeyStoreUtils.oceanLogDecrypt(
                        AppContext.appContext.getString(R.string.base_logger_ocean_app_params)
                    )
                )
                .setOceanChannelKey(
                    KeyStoreUtils.oceanLogDecrypt(
                        AppContext.appContext.getString(R.string.base_logger_ocean_channel_params)
                    )
                )
                .buildAndInit(application)
        }
    }

    /**
     * Compared with env through TextUtils.equals, so any other env value counts as non-production.
     */
    private const val PROD_FLAVOR = "env_prod"
    private var isGCLogInitialized = false
}
