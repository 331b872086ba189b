/*
 * Reports fixed build settings: not the product server, the test server, with GRS support on.
 */
package com.hihonor.gamecenter.amdownload.utils

import com.hihonor.cloudclient.utils.build.IBuildConfigUtil

class BuildConfigUtil : IBuildConfigUtil {
    override fun isProductServer(): Boolean = false

    override fun isTestServer(): Boolean = true

    override fun isSupportGRS(): Boolean = true
}
