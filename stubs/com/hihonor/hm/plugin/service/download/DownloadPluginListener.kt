// Stand-in for the hm plugin service SDK's download listener (com.hihonor.hm.plugin.service, not in
// the sources); every event is optional.
package com.hihonor.hm.plugin.service.download

import com.hihonor.hm.filedownload.bean.DownloadInfo

interface DownloadPluginListener {
    fun onStart(downloadInfo: DownloadInfo?) {}

    fun onProgress(downloadInfo: DownloadInfo?) {}

    fun onError(downloadInfo: DownloadInfo?, throwable: Throwable?) {}

    fun onStop(downloadInfo: DownloadInfo?) {}

    fun onSuccess(downloadInfo: DownloadInfo?) {}
}
