package com.hihonor.hm.login.callback;

import com.hihonor.hm.login.bean.ErrorStatus;

/**
 * @description 实名认证回调
 */
public interface IVerifyCallback {
    /**
     * 实名认证成功
     */
    void verifySucceed();

    /**
     * 实名认证失败
     *
     * @param errorStatus 错误信息
     */
    void verifyFailed(ErrorStatus errorStatus);
}
