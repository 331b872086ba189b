/*
 * Both per-resource callbacks default to doing nothing, so an implementer only has to supply
 * onFinish.
 */
package com.hihonor.hm.h5.container.preload;

import com.hihonor.hm.h5.container.H5Exception;

/**
 * 资源预下载结果：每个资源一次成功或失败，全部处理完后 onFinish
 */
public interface DownloadResListener {
    default void onSuccess(DownloadResInfo downloadResInfo) {
    }

    default void onFail(DownloadResInfo downloadResInfo, H5Exception msg) {
    }

    void onFinish();
}
