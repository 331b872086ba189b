/*
 * Holds the constants for the app-management list: which look-up-all list to open, how many
 * entries each section shows, batch start and pause actions, size and span values, and the item
 * view types with the list of types in use.
 */
package com.hihonor.gamecenter.bu_mine.manager.base

/**
 * @description 应用管理的常量
 */
object AppManagerConst {

    const val SPAN_SIZE_DEFAULT = 2

    /**
     * Values 1 to 3 pick a look-up-all list. They share numbers with the TYPE_TYPE_* and ALL_*
     * constants, so compare a value only against constants of its own group.
     */
    const val TYPE_LOOK_UP_ALL_UNINSTALL = 1    //查看所有卸载游戏

    const val TYPE_LOOK_UP_ALL_UPDATE = 2   //查看所有更新游戏

    const val TYPE_LOOK_UP_ALL_RESUME_UPDATE = 3    //查看所有更新历史

    const val TYPE_TYPE_UPDATE = 1  //更新Item

    const val TYPE_TYPE_OTHERS = 2  //除了更新其他Item

    const val MAX_SHOW_UNINSTALL = 3    //最多显示3个卸载中游戏

    const val MAX_SHOW_UPDATE = 2   //最多显示2个更新中游戏

    const val MAX_SHOW_RESUME_UPDATE = 1    //最多显示1个更新历史

    const val ALL_START_UPDATE = 1   //全部开始更新

    const val ALL_PAUSE = 2    //全部暂停

    const val SIZE_EMPTY = 0

    const val SIZE_ONE = 1

    const val SIZE_TWO = 2

    const val SIZE_THREE = 3

    const val SIZE_FOUR = 4

    const val SPAN_SIZE_PAD = 1

    const val SPAN_COUNT_APP_MANAGER_DEFAULT = 1

    const val SPAN_COUNT_APP_MANAGER_TOTAL = 2

    /**
     * 应用管理列表的 item viewType
     */
    interface AppManagerItemViewTypes {
        /**
         * Ids are unique in 3000–3006 but declared out of numeric order, so a new id must be
         * checked against every existing one.
         */
        companion object {
            const val TYPE_APP_MANAGER_COMMON_EMPTY = 3000

            const val TYPE_APP_MANAGER_UNINSTALL_ITEM = 3002 // 卸载

            const val TYPE_APP_MANAGER_UPDATE_ITEM = 3004 // 更新

            const val TYPE_APP_MANAGER_RESUME_UPDATE_ITEM = 3005 // 更新历史

            const val TYPE_APP_MANAGER_COMMON_SINGLE_TEXT = 3001 // 文本（仅显示标题）

            const val TYPE_APP_MANAGER_COMMON_MULTI_TEXT = 3006 // 文本（显示标题和描述）

            const val TYPE_APP_MANAGER_LOOK_UP_ALL = 3003
        }
    }

    /**
     * 应用管理使用的 viewType 列表
     */
    val appManagerItemTypeList: List<Int> = listOf(
        3018,
        AppManagerItemViewTypes.TYPE_APP_MANAGER_COMMON_EMPTY,
        AppManagerItemViewTypes.TYPE_APP_MANAGER_COMMON_SINGLE_TEXT,
        AppManagerItemViewTypes.TYPE_APP_MANAGER_UNINSTALL_ITEM,
        AppManagerConst.AppManagerItemViewTypes.TYPE_APP_MANAGER_LOOK_UP_ALL,
        AppManagerItemViewTypes.TYPE_APP_MANAGER_UPDATE_ITEM,
        AppManagerConst.AppManagerItemViewTypes.TYPE_APP_MANAGER_RESUME_UPDATE_ITEM,
        AppManagerConst.AppManagerItemViewTypes.TYPE_APP_MANAGER_COMMON_MULTI_TEXT
    )
}
