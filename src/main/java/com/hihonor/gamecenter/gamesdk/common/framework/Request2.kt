/*
 * Bundles an incoming message with its reply callback, the caller's uid and pid, and the
 * dispatcher that handles it.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import com.hihonor.gamecenter.gamesdk.common.framework.dispatcher.Dispatcher2

// 客户端请求
@Keep
open class Request2(
    val message: Message,
    val callback: Callback2,
    val callingUid: Int,
    private val callingPid: Int,
    val dispatcher: Dispatcher2
) {
    /**
     * The text includes the private callingPid but leaves out the dispatcher.
     */
    override fun toString(): String {
        return "Request{" +
            "message=" + message +
            ", callback=" + callback +
            ", callingUid=" + callingUid +
            ", callingPid=" + callingPid + '}'
    }
}
