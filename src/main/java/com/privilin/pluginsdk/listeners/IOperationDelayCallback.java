package com.privilin.pluginsdk.listeners;

public interface IOperationDelayCallback {

    /**
     * 操作延迟回调
     *
     * @param delayTime 操作延迟时间
     */
    void onOperationDelayCallback(long delayTime);
}
