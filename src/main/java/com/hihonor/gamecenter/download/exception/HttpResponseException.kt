/*
 * Exception type that requires a message string and adds no other state.
 */
package com.hihonor.gamecenter.download.exception

class HttpResponseException(message: String) : Exception(message)
