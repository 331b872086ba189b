/*
 * Groups string constants used for configuration and navigation. Url values are keys into the
 * loaded configuration, not addresses; McLoader reads BASE, BAI_DU and MC this way through
 * getString, and the address comes back from the active loader. Path holds a relative H5 route
 * without a leading slash, and Scheme holds a deep-link scheme prefix.
 */
package com.hihonor.membercard.loader

/**
 * 文件描述 地址常量
 */
object McSite {
    object Url {
        const val BAI_DU = "BAI_DU_URL"
        const val BASE = "BASE_URL"

        /**
         * MC服务地址
         */
        const val MC = "MC_URL"

        /**
         * 基础H5地址
         */
        const val BASE_H5 = "BASE_H5_URL"
        const val CASHIER = "CASHIER_BASE_URL"
        
        /**
         * 荣耀官网地址
         */
        const val HIHONOR_HOST = "HIHONOR_HOST"
        const val HONOR_HOST = "HONOR_HOST"
        const val OFFICIAL_HOST = "OFFICIAL_HOST"

        /**
         * 环境对应的域名
         */
        const val HONOR_DOMAIN = "HONOR_DOMAIN_URL"

        /**
         * 亲选域名
         */
        const val HONOR_QINXUAN = "HONOR_QINXUAN_URL"

        /**
         * DAP位置服务
         */
        const val DAP = "DAP_URL"
    }

    object Path {
        /**
         * 个人权益
         */
        const val PERSONAL_RIGHTS = "h5/myHonor/personalRights"
    }
    
    object Scheme {
        /**
         * hihonor 商城scheme
         */
        const val HONOR_MALL = "hshop://com.hihonor.hshop"
    }
}
