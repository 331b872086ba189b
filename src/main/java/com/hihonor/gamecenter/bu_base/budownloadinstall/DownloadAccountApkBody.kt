/*
 * Asks GetAppInfoRepository for account app upgrade info and passes the result it delivers to
 * buildAccountAppAndDownload.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository

/**
 * 查询账号应用升级信息并下载
 */
suspend fun downloadAccountApkBody() {
    GetAppInfoRepository.queryAccountUpgrade {
        buildAccountAppAndDownload(it)
    }
}
