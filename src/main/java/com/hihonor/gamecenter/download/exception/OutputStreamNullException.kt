/*
 * Exception whose message is optional, and @JvmOverloads also gives Java callers a no-argument
 * constructor.
 */
package com.hihonor.gamecenter.download.exception

class OutputStreamNullException @JvmOverloads constructor(
    message: String = ""
) : Exception(message)
