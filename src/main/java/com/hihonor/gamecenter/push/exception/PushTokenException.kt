/*
 * Plain data record pairing a push-token status code string with a message.
 */
package com.hihonor.gamecenter.push.exception

data class PushTokenException(
    var code: String,
    var message: String,
)
