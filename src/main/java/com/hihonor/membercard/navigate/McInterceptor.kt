package com.hihonor.membercard.navigate

import android.content.Context

/**
 * 导航拦截器
 */
interface McInterceptor {
    /**
     * @return 是否已处理该地址
     */
    fun onIntercept(context: Context, url: String): Boolean
}
