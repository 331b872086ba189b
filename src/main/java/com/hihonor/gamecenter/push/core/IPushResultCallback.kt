package com.hihonor.gamecenter.push.core

/**
 * onSuccess takes a non-null Any, so implementations must pass a value even without data.
 */
interface IPushResultCallback {

    /**
     * 操作成功后的回调
     *
     * @param data  返回数据
     */
    fun onSuccess(data: Any)

    /**
     * 操作失败的回调

     * @param err  错误号
     */
    fun onFail(err: Int)
}
