package com.privilin.pluginsdk.listeners;

import com.privilin.pluginsdk.PluginInitResult;

/**
 * Plugin加载回调接口
 */
public interface PluginLoadCallback {

    /**
     * 开始校验插件
     */
    default void onPluginVerifyStart() {
    }

    /**
     * 插件校验回调
     *
     * @param isSuccess 校验结果
     * @param msg       描述信息（包括失败错误消息）
     */
    default void onPluginVerifyResult(boolean isSuccess, String msg) {
    }

    /**
     * 开始下载插件
     */
    default void onPluginDownloadStart() {
    }

    /**
     * 下载进度回调
     *
     * @param progress 下载进度
     */
    default void onPluginDownloadProgress(int progress) {
    }

    /**
     * 下载结果回调
     *
     * @param isSuccess 下载结果
     * @param msg       描述信息
     */
    default void onPluginDownloadResult(boolean isSuccess, String msg) {
    }

    /**
     * 插件加载最终回调
     *
     * @param result 初始化结果 PluginInitResult
     */
    void onPluginLoadResult(PluginInitResult result);
}
