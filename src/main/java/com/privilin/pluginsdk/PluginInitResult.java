/*
 * Lists the outcomes of installing or loading a plugin, each pairing a numeric code with a fixed
 * English message. Only success has code 0. Every failure has its own negative code from -1 to
 * -12, so a caller can test getCode() against 0 or match a specific code.
 */
package com.privilin.pluginsdk;

/**
 * 插件初始化结果：结果码和说明
 */
public enum PluginInitResult {
    PLUGIN_FILE_INIT_SUCCESS(0, "plugin init success"),
    PLUGIN_CONTEXT_IS_NULL(-1, "context is null"),
    PLUGIN_NETWORK_NOT_AVAILABLE(-2, "network not available"),
    PLUGIN_VERSION_CHECK_FAILED(-3, "plugin version check failed"),
    PLUGIN_REQUEST_EXPIRED(-4, "plugin version request expired"),
    PLUGIN_STORAGE_AVAILABLE_NOT_ENOUGH(-5, "storage available not enough"),
    PLUGIN_PLUGIN_DOWNLOAD_FAILED(-6, "plugin download failed"),
    PLUGIN_FILE_VERIFY_FAILED(-7, "plugin file verify failed"),
    PLUGIN_CONTENT_VERIFY_FAILED(-8, "plugin content verify failed"),
    PLUGIN_FILE_NOTEXIT(-9, "plugin file not exist"),
    PLUGIN_VERSION_NOTMATCH(-10, "plugin version not match"),
    PLUGIN_FILE_UNZIPFAIL(-11, "plugin file unzip failed"),
    /**
     * Its message names both sources that PluginFrom lists, INTERNAL and EXTERIOR.
     */
    PLUGIN_INSTALL_IN_BOTH_ERROR(-12, "plugin installed both internal and exterior");

    private final int code;
    private final String msg;

    PluginInitResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
