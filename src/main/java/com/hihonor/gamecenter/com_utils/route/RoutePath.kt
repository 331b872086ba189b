/*
 * Route path constant for the mock test activity.
 */
package com.hihonor.gamecenter.com_utils.route

object RoutePath {
        const val MOCK_ACTIVITY: String = "/mock/MockTestActivity"

}
