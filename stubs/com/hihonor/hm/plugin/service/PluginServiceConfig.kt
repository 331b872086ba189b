// Stand-in for the hm plugin service SDK's configuration (com.hihonor.hm.plugin.service, not in the
// sources). The H5 container's PluginStrategy hands it to PluginService.init.
package com.hihonor.hm.plugin.service

class PluginServiceConfig
