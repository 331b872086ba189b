package com.hihonor.hm.login.callback;

/**
 * @description login流程回调
 */
public interface LoginStateCallback {
    /**
     * login结果回调
     *
     * @param isSuccess 是否登录成功
     * @param requestType 请求类型
     */
    void result(boolean isSuccess, int requestType);

    /**
     * 超时回调
     */
    default void timeout() {
    }
}
