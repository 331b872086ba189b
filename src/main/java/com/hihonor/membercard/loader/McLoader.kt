/*
 * Process-wide entry point that forwards lookups and loading to a replaceable McLoad, a
 * DefaultLoader until init swaps it. The URL properties read fixed McSite keys on every access.
 */
package com.hihonor.membercard.loader

/**
 * 配置信息加载器
 */
object McLoader : McLoad {
    /**
     * 拉取的配置加载
     */
    private var mcLoad: McLoad = DefaultLoader()

    @JvmStatic
    fun init(load: McLoad) {
        // Only swaps the delegate; it does not call onLoader.
        mcLoad = load
    }

    override fun getString(key: String): String {
        return mcLoad.getString(key)
    }

    @Synchronized
    override fun onLoader() {
        mcLoad.onLoader()
    }

    val baseUrl: String
        /**
         * -----S 环境配置------------------
         */
        get() = getString(McSite.Url.BASE)

    val baiDuUrl: String
        get() = getString(McSite.Url.BAI_DU)

    val mcUrl: String
        get() = getString(McSite.Url.MC)
}
