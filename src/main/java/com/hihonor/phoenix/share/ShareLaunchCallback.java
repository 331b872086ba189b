package com.hihonor.phoenix.share;

import androidx.annotation.UiThread;

import com.hihonor.phoenix.share.exception.ShareException;

/**
 * 分享启动结果回调
 */
public interface ShareLaunchCallback {

    /**
     * 启动成功
     */
    @UiThread
    void onSuccess(IShareScene scene);

    /**
     * 启动失败
     */
    @UiThread
    void onFail(IShareScene scene, ShareException exception);
}
