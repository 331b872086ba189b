/*
 * Lets a main page supply a bottom-navigation icon id; the default returns null.
 */
package com.hihonor.appmarket.base

interface IAppMarketMainPage {
    /**
     * 获取主界面底部导航的图标
     *
     * @return 图标资源的ID如果不需要特殊图标，则不返回值（返回null）
     */
    fun getBottomNav(): Int? {
        return null
    }
}
