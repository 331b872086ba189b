package com.hihonor.gamecenter.attributionsdk.internal;

import com.hihonor.gamecenter.attributionsdk.net.api.ApiResult;

/**
 * 网络请求用到的回调接口定义。
 */
public interface ResultCallback2<OUT> {
    /**
     * 网络请求成功时的回调。
     * @param result Api调用结果
     */
    void onSuccess(ApiResult<OUT> result);

    /**
     * 网络请求失败时的回调。
     * @param errorCode 错误码
     * @param t 错误异常
     */
    void onFailure(String errorCode, Throwable t);
}
