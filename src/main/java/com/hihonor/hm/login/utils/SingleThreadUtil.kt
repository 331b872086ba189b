/*
 * One shared instance holds a single-thread executor, so submitted tasks run one at a time in the
 * order they were submitted.
 */
package com.hihonor.hm.login.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SingleThreadUtil {
    /**
     * 单线程池
     */
    var singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    companion object {
        // 懒汉式获得单例实例
        val INSTANCE: SingleThreadUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SingleThreadUtil() }
    }
}
