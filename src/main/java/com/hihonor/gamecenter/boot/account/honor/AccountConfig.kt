/*
 * Holds the fixed values that HonorAccountUtils.getAccountsByType puts into its request Bundle.
 */
package com.hihonor.gamecenter.boot.account.honor

/**
 * honor 账号配置
 */
class AccountConfig {
    companion object {
        /** 登录渠道 */
        const val HONOR_ACCOUNT_LOGIN_CHANNEL = 19000002
        const val HONOR_ACCOUNT_REQ_CLIENT_TYPE = 4
    }
}
