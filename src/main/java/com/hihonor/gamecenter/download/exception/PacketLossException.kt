/*
 * Exception with no message or cause, so only its type and stack trace identify it.
 */
package com.hihonor.gamecenter.download.exception

class PacketLossException : Exception()
