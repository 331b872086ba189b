/*
 * Checked exception that pairs an integer code from the constants below with a message that
 * appendErrorInfo can extend after creation; getMessage and toString report the extended text.
 */
package com.hihonor.hm.h5.container;

import androidx.annotation.NonNull;

public class H5Exception extends Exception {

    /**
     * 未知异常
     */
    public static final Integer UNKNOWN_ERROR = 1000;

    /**
     * 参数转化失败
     */
    public static final Integer PARAM_PARSE_ERROR = 1001;

    /**
     * 本地加载离线H5插件失败
     */
    public static final Integer LOAD_LOCAL_PLUGIN_ERROR = 1002;

    /**
     * 远端加载H5业务失败
     */
    public static final Integer LOAD_REMOTE_URL_ERROR = 1003;


    /**
     * 网页URL预加载失败
     */
    public static final Integer PRELOAD_URL_ERROR = 2001;

    /**
     * 网页URL预加载超时
     */
    public static final Integer PRELOAD_URL_TIMEOUT = 2002;

    /**
     *资源已存在
     */
    public static final Integer RESOURCE_EXIST_ERROR = 3001;

    /**
     * 资源不在类型范围内
     */
    public static final Integer NOT_IN_RANGE_OF_TYPE_ERROR = 3002;

    /**
     * 下载资源失败
     */
    public static final Integer DOWNLOAD_RESOURCE_ERROR = 3003;

    /**
     * 下载离线包失败
     */
    public static final Integer DOWNLOAD_H5_PLUGIN_ERROR = 4001;

    private final int errorCode;

    /**
     * Not final: appendErrorInfo rewrites it, while the message handed to super stays as first
     * given.
     */
    private String errorMessage;

    public H5Exception(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    /**
     * With no code given, UNKNOWN_ERROR is used, unboxed to 1000.
     */
    public H5Exception(String message) {
        super(message);
        this.errorCode = UNKNOWN_ERROR;
        this.errorMessage = message;
    }

    /**
     * Returns this so calls can chain, and each call adds a new line in brackets. For example, a
     * message "load failed" and info "timeout" give "load failed", a line break, then "[timeout]".
     * A null message or null info is joined as the text null.
     */
    public H5Exception appendErrorInfo(String errorInfo) {
        errorMessage = errorMessage + "\n[" + errorInfo + "]";
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the code, a colon, then the possibly extended message, e.g. 1003:load failed.
        return errorCode + ":" + errorMessage;
    }
}
