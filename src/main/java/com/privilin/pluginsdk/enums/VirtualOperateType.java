package com.privilin.pluginsdk.enums;

/**
 * 虚拟操作枚举
 */
public enum VirtualOperateType {

    NONE,//不使用
    VIRTUAL_KEYBOARD,//虚拟键盘
    VIRTUAL_STICK_XBOX,//虚拟XBox手柄


}
