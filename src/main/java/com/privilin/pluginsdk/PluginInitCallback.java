/*
 * A single-method callback that receives one PluginInitResult.
 */
package com.privilin.pluginsdk;

/**
 * 插件安装/加载结果回调
 */
public interface PluginInitCallback {
    void onInit(PluginInitResult pluginInitResult);
}
