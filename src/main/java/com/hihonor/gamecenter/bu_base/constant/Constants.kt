/*
 * Keeps the current user id and token in process memory behind getters and setters. reset clears
 * both values.
 */
package com.hihonor.gamecenter.bu_base.constant

object Constants {
    private var userId = ""
    private var userToken = ""

    object FlashSaleShopConstant {
    }

    object SchemeReport {
    }

    object CommodityDetailConstant {
    }

    object VideoConstant {
    }

    object InstalledGuideConstant {
    }

    fun reset() {
        userId = ""
        userToken = ""
    }

    fun getUserId() = userId
    fun getUserToken() = userToken
    /**
     * True only when both values are non-empty, so it is false after reset or until both setters
     * have run.
     */
    fun hasCredentials() = userId.isNotEmpty() && userToken.isNotEmpty()

    fun setUserId(userId: String) {
        Constants.userId = userId
    }

    fun setUserToken(userToken: String) {
        Constants.userToken = userToken
    }
}
