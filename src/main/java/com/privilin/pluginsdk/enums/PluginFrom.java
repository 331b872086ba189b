/*
 * The two plugin sources; PluginInitResult code -12 reports a plugin found under both.
 */
package com.privilin.pluginsdk.enums;

/**
 * 插件来源：SDK自行下载安装（INTERNAL）或调用方提供安装包（EXTERIOR）
 */
public enum PluginFrom {
    INTERNAL,
    EXTERIOR
}
