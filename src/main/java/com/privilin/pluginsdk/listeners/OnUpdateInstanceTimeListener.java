package com.privilin.pluginsdk.listeners;

public interface OnUpdateInstanceTimeListener {

    /**
     * 续费回调
     *
     * @param success 是否成功
     * @param msg     描述信息
     */
    void onUpdateInstanceTimeResult(boolean success, String msg);
}
