// Stand-in for the hm plugin service SDK's plugin kinds (com.hihonor.hm.plugin.service, not in the
// sources).
package com.hihonor.hm.plugin.service.enums

enum class PluginType(val value: Int) {
    H5(1),
}
