/*
 * Callback of a plugin initialisation that includes a download: progress comes as a percentage and
 * the final status through onInitPluginWithDownload. Every method has a default, so implementers
 * override only what they need.
 */
package com.privilin.pluginsdk;

import com.privilin.pluginsdk.listeners.OnInitCallBackListener;

/**
 * 带下载的插件初始化回调。只实现成功/失败的调用方由默认实现按结果码转到success/fail
 */
public interface PluginInitWithDownLoadCallback extends OnInitCallBackListener {
    default void downLoadPluginProgress(int percent) {
    }

    default void onInitPluginWithDownload(PluginSdkStatus pluginSdkStatus) {
        if (pluginSdkStatus != null && pluginSdkStatus.getCode() == 0) {
            success();
        } else {
            // A null status is treated as a failure and passes a null message.
            fail(pluginSdkStatus == null ? null : pluginSdkStatus.getMsg());
        }
    }

    @Override
    default void success() {
    }

    @Override
    default void fail(String msg) {
    }
}
