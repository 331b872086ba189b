// Stand-in for the remote-config client SDK (com.hihonor.hm.remoteconfig), which no registry
// serves: there is no config server here, so every fetch fails and no value is cached.
package com.hihonor.hm.remoteconfig

import android.content.Context

class RemoteConfigManager private constructor() {

    class ConfigItem(val key: String, val value: String?)

    /**
     * The result of one fetch; listeners added after it finished are called at once.
     */
    class FetchTask(private val items: List<ConfigItem>?, private val error: Exception?) {
        fun addOnSuccessListener(listener: (List<ConfigItem>?) -> Unit): FetchTask {
            if (error == null) listener(items)
            return this
        }

        fun addOnFailureListener(listener: (Exception) -> Unit): FetchTask {
            error?.let(listener)
            return this
        }
    }

    fun fetch(): FetchTask = FetchTask(null, IllegalStateException("no remote config server"))

    fun getValue(key: String): String? = null

    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(context: Context, appId: String, versionName: String, secret: String): RemoteConfigManager =
            instance
    }
}
