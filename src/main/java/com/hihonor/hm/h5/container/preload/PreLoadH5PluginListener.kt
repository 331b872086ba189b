/*
 * Implements DownloadPluginListener with an empty body, overriding none of its members.
 */
package com.hihonor.hm.h5.container.preload

import com.hihonor.hm.plugin.service.download.DownloadPluginListener

class PreLoadH5PluginListener : DownloadPluginListener {
}
