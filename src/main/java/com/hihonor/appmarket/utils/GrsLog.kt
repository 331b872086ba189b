/*
 * Adapts the GRS framework's ExtLogger to MarketLog. Each override forwards to the MarketLog
 * method of the same level and passes the message and throwable through. The tag is always
 * prefixed with "GrsLog_".
 */
package com.hihonor.appmarket.utils

import com.hihonor.framework.common.ExtLogger

/**
 * Grs日志管理类，日志转交MarketLog输出
 *
 */
class GrsLog : ExtLogger() {
    
    /**
     * A null tag is concatenated as the text "null", giving the tag "GrsLog_null".
     */
    override fun e(tag: String?, msg: String?) {
        MarketLog.e(TAG + tag, msg)
    }
    
    override fun w(tag: String?, msg: String?) {
        MarketLog.w(TAG + tag, msg)
    }
    
    override fun e(tag: String?, message: String?, throwable: Throwable?) {
        MarketLog.e(TAG + tag, message, throwable)
    }
    
    override fun w(tag: String?, message: String?, throwable: Throwable?) {
        MarketLog.w(TAG + tag, message, throwable)
    }
    
    override fun d(tag: String?, msg: String?) {
        MarketLog.d(TAG + tag, msg)
    }
    
    override fun i(tag: String?, msg: String?) {
        MarketLog.i(TAG + tag, msg)
    }
    
    override fun v(tag: String?, msg: String?) {
        MarketLog.v(TAG + tag, msg)
    }

    /**
     * Prefixed to every incoming tag so GRS output can be filtered in MarketLog.
     */
    companion object {
        /**
         * Grs日志TAG前缀
         */
        private const val TAG = "GrsLog_"
    }
}
