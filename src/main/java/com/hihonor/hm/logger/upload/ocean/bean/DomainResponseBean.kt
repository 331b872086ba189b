package com.hihonor.hm.logger.upload.ocean.bean

/**
 * Specifies the DomainResponseBean response body.
 */
data class DomainResponseBean(
    /**
     * Response Code (resCode)
     */
    var resCode: Int = -1,
    /**
     * Error description
     */
    var reason: String? = null,
    /**
     * Log receiving address
     */
    var serverDomain: String? = null,
    /**
     * Access token for uploading logs
     */
    var accessToken: String? = null
) {
    /**
     * Uses a bracketed format that differs from the data-class default. Unset fields print "null"
     * and resCode prints -1.
     */
    override fun toString(): String {
        return "DomainResponseBean [resCode=" + resCode + ", reason=" + reason + ", serverDomain=" + serverDomain + ", accessToken=" + accessToken + "]"
    }
}
