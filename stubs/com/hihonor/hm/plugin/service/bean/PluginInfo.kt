// Stand-in for the hm plugin service SDK's plugin description (com.hihonor.hm.plugin.service, not in
// the sources): where a plugin is served from and, for an update, its version.
package com.hihonor.hm.plugin.service.bean

open class PluginInfo(val pluginId: String, val remoteUrl: String?) {

    class UpdatePluginVersionInfo(
        pluginId: String,
        remoteUrl: String?,
        val updateDesc: String?,
        val latestPluginVersionNO: String?,
        val latestPluginVersionCode: Long,
    ) : PluginInfo(pluginId, remoteUrl)

    companion object {
        @JvmStatic
        fun asDirectRequestPluginInfo(info: PluginInfo): PluginInfo = info

        @JvmStatic
        fun asUpdatePluginVersionInfo(info: PluginInfo): UpdatePluginVersionInfo =
            info as UpdatePluginVersionInfo
    }
}
