/*
 * Interceptor contract for an event; the returned Result counts as failed when its code is
 * positive, and PASS carries code 0.
 */
package com.hihonor.marketcore.core

interface DlInstHandlerInterceptor {
    fun intercept(dlInstEvent: DlInstEvent): Result

    data class Result(
        val code: Int, val message: String,
        val responseCode: Int = 205
    ) {
        /**
         * Zero and negative codes both count as not failed.
         */
        fun isFailed() = code > 0

        companion object {
            val PASS = Result(0, "")
        }
    }
}
