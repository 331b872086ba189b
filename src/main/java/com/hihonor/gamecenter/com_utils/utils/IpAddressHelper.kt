package com.hihonor.gamecenter.com_utils.utils

/**
 * The IP location of posts and comments (the region the server reports them published from), and
 * this device's own address (NetworkHelper's).
 */
object IpAddressHelper {

    /**
     * A location is shown when the server sent one.
     */
    fun isShowIpAddress(location: String?): Boolean = !location.isNullOrBlank()

    fun isValidAddress(location: String?): Boolean = isShowIpAddress(location)

    fun isValidLocation(location: String?): Boolean = isShowIpAddress(location)

    fun isValidIpLocation(location: String?): Boolean = isShowIpAddress(location)

    fun getLocalIpAddress(): String? = NetworkHelper.getLocalIpAddress()
}
