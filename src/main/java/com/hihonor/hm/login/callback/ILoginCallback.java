package com.hihonor.hm.login.callback;

import com.hihonor.hm.login.bean.AccountInfo;
import com.hihonor.hm.login.bean.ErrorStatus;
import com.hihonor.hm.login.bean.UserInfo;

/**
 * @description 流程结束回调
 */
public interface ILoginCallback {
    /**
     * 成功回调
     *
     * @param accountInfo 账号信息
     * @param userInfo 用户信息
     */
    void onSuccess(AccountInfo accountInfo, UserInfo userInfo);

    /**
     * 失败
     *
     * @param errorStatus 错误信息
     */
    default void onFail(ErrorStatus errorStatus) {
    }

    /**
     * 重试失败
     *
     * @param errorStatus 错误信息
     */
    default void onRetryFail(ErrorStatus errorStatus) {
    }
}
