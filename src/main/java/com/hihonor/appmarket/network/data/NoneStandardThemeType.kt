package com.hihonor.appmarket.network.data

/**
 * 非标应用市场样式
 */
enum class NoneStandardThemeType{
    /**
     * Every constant needs a matching branch in getValueByType.
     */
    APP_NAME_IMG,  //列表底图
    ICON_FRAME,    //挂件-图标框
    ICON_PENDANT,  //挂件-图标挂件

    LIST_BUTTON_PENDANT,    //挂件-按钮底图
    LIST_BACKGROUND,        //列表-首位应用背景
    DETAIL_BUTTON_PENDENT,  //挂件-详情页底图

    LIST_BUTTON_COLOR, //列表-按钮字色
    APP_NAME_COLOR,    //列表-应用名字色
    APP_INFO_COLOR,    //列表-简要说明字色（含榜单标题字色）
}
