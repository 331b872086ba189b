package com.privilin.pluginsdk.listeners;

public interface OnEnableHighBitrateListener {
    /**
     * 开启高码率Session成功的回调
     */
    void onSuccess();

    /**
     * 开启高码率Session失败的回调
     *
     * @param errorMsg 错误描述
     */
    void onFail(String errorMsg);
}
