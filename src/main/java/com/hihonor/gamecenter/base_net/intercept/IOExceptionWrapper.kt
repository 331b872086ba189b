/*
 * Carries a message and cause as an IOException, the failure type OkHttp interceptors throw.
 */
package com.hihonor.gamecenter.base_net.intercept

import java.io.IOException

class IOExceptionWrapper(msg: String?, e: Throwable?) : IOException(msg, e)
