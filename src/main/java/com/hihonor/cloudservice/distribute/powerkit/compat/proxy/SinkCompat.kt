/*
 * Adapts one pair of abstract callbacks to two Sink interfaces: the compat package's Sink and
 * com.hihonor.android.powerkit's Sink. Subclasses implement onPowerOverUsing and onStateChanged
 * once. initSink5x and initSink6x each build an anonymous adapter that forwards every call to
 * those methods, then cache it in sink5x or sink6x. Both init methods are synchronized on the
 * instance, so two concurrent first calls share a single adapter rather than creating two.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.proxy

import com.hihonor.cloudservice.distribute.powerkit.compat.Sink
import com.hihonor.android.powerkit.Sink as SinkHonor

abstract class SinkCompat {
    /**
     * Cached adapters, null until the matching init method first runs.
     */
    internal var sink5x: Sink? = null
    internal var sink6x: SinkHonor? = null

    @Synchronized
    internal fun initSink5x(): Sink {
        // Returns the cached adapter so each caller gets the same instance.
        sink5x?.let { return it }
        return object : Sink {
            override fun onPowerOverUsing(
                module: String?,
                resourceType: Int,
                statsDuration: Long,
                holdTime: Long,
                extend: String?
            ) {
                // The qualifier is required: the anonymous object declares a method of the same
                // name, so an unqualified call would recurse into itself.
                this@SinkCompat.onPowerOverUsing(
                    module,
                    resourceType,
                    statsDuration,
                    holdTime,
                    extend
                )
            }
            override fun onStateChanged(stateType:Int,eventType:Int,pid:Int,pkg:String?,uid:Int){
                this@SinkCompat.onStateChanged(stateType, eventType, pid, pkg, uid)
            }
        }.also { sink5x = it }
    }
    @Synchronized
    fun initSink6x():SinkHonor{
        // Same caching as initSink5x, applied to the com.hihonor.android.powerkit Sink.
        sink6x?.let { return it }
        return object : SinkHonor {
            override fun onPowerOverUsing(
                module: String?,
                resourceType: Int,
                statsDuration: Long,
                holdTime: Long,
                extend: String?
            ) {
                this@SinkCompat.onPowerOverUsing(
                    module,
                    resourceType,
                    statsDuration,
                    holdTime,
                    extend
                )
            }
            override fun onStateChanged(stateType:Int,eventType:Int,pid:Int,pkg:String?,uid:Int){
                this@SinkCompat.onStateChanged(stateType, eventType, pid, pkg, uid)
            }
        }.also { sink6x = it }
    }

    /**
     * 已使用资源超限回调方法.
     * 注意，不要在onPowerOverUsing里面执行耗时操作.
     * @param module 模块名
     * @param resourceType 资源类型
     * @param statsDuration 资源超限流量的统计时长
     * @param holdTime 持续超限时长
     * @param extend 可扩展字符串
     */
    abstract fun onPowerOverUsing(
        module: String?, resourceType: Int, statsDuration: Long,
        holdTime: Long, extend: String?
    )

    /**
     * 状态改变通知方法.
     * 注意，不要在onStateChanged里面执行耗时操作.
     *
     * @param stateType    状态类型
     * @param eventType    事件的类型
     * @param pid          符合回调条件的进程pid
     * @param pkg          符合回调条件的进程包名
     * @param uid          符合回调条件的进程uid
     */
    abstract fun onStateChanged(stateType:Int,eventType:Int,pid:Int,pkg:String?,uid:Int)
}
