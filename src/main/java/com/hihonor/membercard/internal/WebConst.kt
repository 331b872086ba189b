package com.hihonor.membercard.internal

/**
 * 网页相关常量
 */
internal object WebConst {
    /**
     * 内置的WebView白名单：会员服务所在的主机
     */
    @JvmField
    val DEFAULT_WHITE_LIST = arrayOf("127.0.0.1", "localhost")
}
