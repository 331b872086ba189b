/*
 * Tab positions of a red notify dot, whether it shows and whether the data was consumed,
 * defaulting to -1, -1, false, false.
 */
package com.hihonor.gamecenter.bu_base.bean

class MainTabNotifyDotBean {
    var firstTabIndex: Int = -1//一级菜单Index
    var secondTabIndex: Int = -1//二级菜单Index
    var isShowNotifyDot: Boolean = false//是否需要显示小红点
    var isConsumed: Boolean = false//数据是否已消费

    override fun toString(): String {
        return ("firstTabIndex:$firstTabIndex,"
                + "secondTabIndex:" + secondTabIndex
                + ",isShowNotifyDot:" + isShowNotifyDot
                + ",isConsumed:" + isConsumed)
    }
}
