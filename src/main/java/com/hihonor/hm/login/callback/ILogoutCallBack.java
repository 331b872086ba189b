package com.hihonor.hm.login.callback;

/**
 * @description 退出登录回调
 */
public interface ILogoutCallBack {
    /**
     * 退出登录成功
     */
    void loginOutSuccess();

    /**
     * 退出登录失败
     *
     * @param errorMsg 错误信息
     */
    void loginOutFailed(String errorMsg);
}
