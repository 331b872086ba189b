/*
 * Interface for build-config queries about the target server environment and GRS support.
 */
package com.hihonor.cloudclient.utils.build

interface IBuildConfigUtil {
    fun isTestServer(): Boolean

    fun isProductServer(): Boolean

    fun isSupportGRS(): Boolean
}
