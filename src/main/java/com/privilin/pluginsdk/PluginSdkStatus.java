/*
 * Immutable status of an initialisation with download; onInitPluginWithDownload treats code 0 as
 * success and hands msg to fail otherwise.
 */
package com.privilin.pluginsdk;

/**
 * 带下载的插件初始化结果：0为成功
 */
public class PluginSdkStatus {
    private final int code;
    private final String msg;

    public PluginSdkStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "PluginSdkStatus{code=" + code + ", msg=" + msg + "}";
    }
}
