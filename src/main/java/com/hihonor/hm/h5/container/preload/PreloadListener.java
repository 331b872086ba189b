/*
 * onSuccess must be implemented, while onFail by default ignores the error.
 */
package com.hihonor.hm.h5.container.preload;

import com.hihonor.hm.h5.container.H5Exception;

/**
 * 页面预加载结果
 */
public interface PreloadListener {
    void onSuccess(String url);

    default void onFail(String url, H5Exception error) {
    }
}
