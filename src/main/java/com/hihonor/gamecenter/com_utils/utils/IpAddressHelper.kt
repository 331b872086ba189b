package com.hihonor.gamecenter.com_utils.utils

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The IP location of posts and comments (the region the server reports them published from), and
 * this device's own address.
 */
object IpAddressHelper {

    /**
     * A location is shown when the server sent one.
     */
    fun isShowIpAddress(location: String?): Boolean = !location.isNullOrBlank()

    fun isValidAddress(location: String?): Boolean = isShowIpAddress(location)

    fun isValidLocation(location: String?): Boolean = isShowIpAddress(location)

    fun isValidIpLocation(location: String?): Boolean = isShowIpAddress(location)

    /**
     * The first IPv4 address of an interface that is up and not loopback, or null.
     */
    fun getLocalIpAddress(): String? {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
