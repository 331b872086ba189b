/*
 * Immutable holder of an error code and message; it does not extend Throwable, so it is passed
 * around as a value and never thrown.
 */
package com.hihonor.membercard.location;

/**
 * 交给网页的定位服务错误：错误码与描述
 */
public class WebServiceException {
    private final int code;
    private final String message;

    public WebServiceException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
