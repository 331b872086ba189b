/*
 * Holds an interceptor's result: its error, an optional parcelable body, an optional Bundle and
 * the originating request.
 */
package com.hihonor.gamecenter.gamesdk.common.framework

import android.os.Bundle
import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException

@Keep
class Response2(
    private val request: Request2?,
    val apiException: ApiException, val body: Parcelable? = null, bundle: Bundle? = null
) {
    /**
     * The setter is private, and nothing in this class reassigns it, so it keeps the constructor
     * value.
     */
    var bundle: Bundle? = bundle
        private set

    /**
     * The bundle is left out of this text.
     */
    override fun toString(): String {
        return "Response{" +
            "request=" + request +
            ", apiException=" + apiException +
            ", body=" + body +
            '}'
    }
}
