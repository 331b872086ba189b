/*
 * Routes navigation URLs through a shared, ordered interceptor list seeded with a
 * MyHonorInterceptor; navigate stops at the first interceptor that handles the URL, and the other
 * methods edit that list and return this object for chaining.
 */
package com.hihonor.membercard.navigate

import android.annotation.SuppressLint
import android.content.Context

object McNavigate {
    /**拦截器*/
    private val interceptors = mutableListOf<McInterceptor>(MyHonorInterceptor())

    /**
     * Keeps every MyHonorInterceptor when clearing, so the seeded one survives clearInterceptor
     * and setInterceptors.
     */
    private fun clearInterceptorPredicate(it: McInterceptor) = it !is MyHonorInterceptor
    

    /**
     * 导航跳转
     * @param context 上下文
     * @param url 导航地址
     * @return 是否处理跳转
     */
    @JvmStatic
    fun navigate(context: Context, url: String?): Boolean {
        interceptors.forEach {
            // A null url reaches each interceptor as an empty string.
            if (it.onIntercept(context, url.orEmpty())) {
                return true
            }
        }
        return false
    }

    /**扩展拦截器*/
    fun addInterceptor(interceptor: McInterceptor): McNavigate {
        interceptors.add(interceptor)
        return this
    }

    /**清空除MyHonorInterceptor外的所有拦截器*/
    @SuppressLint("NewApi")
    fun clearInterceptor(): McNavigate {
        interceptors.removeIf(McNavigate::clearInterceptorPredicate)
        return this
    }

    /**移除拦截器*/
    fun removeInterceptor(interceptor: McInterceptor): McNavigate {
        interceptors.remove(interceptor)
        return this
    }

    /**设置拦截器*/
    fun setInterceptors(list: List<McInterceptor>) {
        // The kept MyHonorInterceptor stays ahead of the new list, so it is still asked first.
        clearInterceptor()
        list.forEach(this::addInterceptor)
    }
}
