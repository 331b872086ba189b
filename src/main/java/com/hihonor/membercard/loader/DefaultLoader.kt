/*
 * Loads key/value configuration from a bundled JSON asset and serves it by key. onLoader parses
 * the asset, then onConfigLoad lays the object named by the current SDK environment over the
 * "common" object and copies the result into configMap as strings. getString returns an empty
 * string for any key not loaded, including every key before onLoader has run.
 */
package com.hihonor.membercard.loader

import android.annotation.SuppressLint
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hihonor.membercard.McSingle
import com.hihonor.membercard.utils.McLogUtils
import java.io.InputStreamReader

/**
 * 默认加载地址
 */
internal class DefaultLoader : McLoad {
    private var configMap: MutableMap<String, String> = LinkedHashMap()
    override fun getString(key: String): String {
        return configMap.get(key) ?: ""
    }

    @SuppressLint("OpenStream")
    override fun onLoader() {
        val stream = McSingle.application.assets.open(PATH)
        val jsonObject = InputStreamReader(stream).use { JsonParser.parseReader(it).asJsonObject }
        onConfigLoad(jsonObject)
        McLogUtils.d("LocalCardLoader", "[MemConfig]: $configMap")
    }

    private fun onConfigLoad(jsonObject: JsonObject) {
        val common = jsonObject.getAsJsonObject("common")
        val sdkEnvT = jsonObject.getAsJsonObject(McSingle.getSdkEnv())
        // Environment entries replace common entries with the same key; if "common" is absent
        // nothing is merged and the map ends up empty.
        sdkEnvT?.asMap()?.forEach { (k: String, v: JsonElement?) ->
            common?.add(k, v)
        }
        configMap.clear()
        common?.asMap()?.forEach { (k: String, v: JsonElement) ->
            configMap[k] = v.asString
        }
    }

    companion object {
        private const val TAG = "LocalCardLoader"
        private const val PATH = "member_config.json"

        /**
         * 通用配置
         */
        private const val COMMON = "common"
    }
}
