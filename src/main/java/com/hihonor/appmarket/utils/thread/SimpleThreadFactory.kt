/*
 * Names each thread after the given name plus a counter that starts at 1, so a factory named pool
 * yields pool-1, then pool-2.
 */
package com.hihonor.appmarket.utils.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 以名称加序号命名线程的线程工厂
 */
class SimpleThreadFactory(private val name: String) : ThreadFactory {
    private val threadNumber = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "$name-${threadNumber.getAndIncrement()}")
    }
}
