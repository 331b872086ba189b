// Stand-in for the hm plugin service SDK's version answer (com.hihonor.hm.plugin.service, not in the
// sources).
package com.hihonor.hm.plugin.service.bean

import com.hihonor.hm.plugin.service.enums.PluginType

class PluginVersionResultDTO<T : PluginInfo>(
    val pluginName: String?,
    val updatePluginVersionInfo: T?,
    val resultCode: Int = 0,
    val pluginType: Int = PluginType.H5.value,
)
