// Stand-in for the hm plugin service SDK (com.hihonor.hm.plugin.service, not in the sources): H5
// plugins are kept unpacked under <files dir>/h5plugin/<pluginId>/index.html. Version look-ups and
// downloads need the plugin server, which is not rebuilt: they fail, so callers fall back to the
// plugins already on the device.
package com.hihonor.hm.plugin.service

import android.content.Context
import com.hihonor.hm.filedownload.bean.DownloadInfo
import com.hihonor.hm.plugin.service.async.ErrorResponse
import com.hihonor.hm.plugin.service.async.PluginServiceReqCallback
import com.hihonor.hm.plugin.service.bean.PluginInfo
import com.hihonor.hm.plugin.service.bean.PluginVersionResultDTO
import com.hihonor.hm.plugin.service.download.DownloadPluginListener
import java.io.File

object PluginService {

    private const val NO_SERVER = "no plugin server"
    private var rootDir: File? = null

    @JvmStatic
    fun init(context: Context, config: PluginServiceConfig?) {
        rootDir = File(context.filesDir, "h5plugin")
    }

    /** Throws while the service is not initialised. */
    @JvmStatic
    fun getPluginRootPath(): String = checkNotNull(rootDir) { "PluginService not init" }.absolutePath

    /** The plugin's entry page, or null when the plugin is not on the device. */
    @JvmStatic
    fun getPluginAbsPath(pluginId: String): String? {
        val page = File(File(getPluginRootPath(), pluginId), "index.html")
        return if (page.isFile) page.absolutePath else null
    }

    @JvmStatic
    fun getLocalPluginInfo(pluginId: String): PluginVersionResultDTO<out PluginInfo> =
        PluginVersionResultDTO<PluginInfo>(null, null)

    @JvmStatic
    fun getLatestPluginVersionById(
        pluginId: String,
        callback: PluginServiceReqCallback<PluginVersionResultDTO<out PluginInfo>>,
    ) {
        callback.onFailed(ErrorResponse(-1, NO_SERVER))
    }

    @JvmStatic
    fun downloadPlugin(requestList: List<PluginVersionResultDTO<out PluginInfo>>) {
        // no plugin server to download from
    }

    @JvmStatic
    fun downloadPluginById(pluginId: String, listener: DownloadPluginListener?) {
        listener?.onError(DownloadInfo(null), IllegalStateException(NO_SERVER))
    }

    @JvmStatic
    fun downloadPluginByIdList(pluginIds: List<String>, listener: DownloadPluginListener?) {
        pluginIds.forEach { downloadPluginById(it, listener) }
    }
}
