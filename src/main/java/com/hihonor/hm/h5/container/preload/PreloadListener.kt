package com.hihonor.hm.h5.container.preload

import com.hihonor.hm.h5.container.H5Exception

/**
 * 页面预加载结果
 */
interface PreloadListener {
    fun onSuccess(url: String?)

    fun onFail(url: String?, error: H5Exception)
}
