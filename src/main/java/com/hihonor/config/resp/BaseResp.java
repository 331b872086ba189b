package com.hihonor.config.resp;

/**
 * Entity
 *
 */
public class BaseResp<T> {
    /**
     * The returned errorcode 0 means the request was successful
     */
    public String errorCode;

    /**
     * Returned error message
     */
    public String errorMessage;
    /**
     * Specific data returns
     */
    public T data;

    /**
     * Compared as a string, so a null errorCode or "00" counts as failure.
     */
    public boolean isSuccess() {
        return "0".equals(errorCode);
    }
}
