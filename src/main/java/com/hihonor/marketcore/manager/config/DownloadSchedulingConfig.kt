package com.hihonor.marketcore.manager.config

import androidx.annotation.Keep

/**
 * Profile 与 Vdex 调度下载的开关配置，1 为开启
 */
@Keep
class DownloadSchedulingConfig {
    var profileStatusV2: Int? = null
    var vdexStatusV2: Int? = null
}
