/*
 * Negative error codes, plus a message for when the user cancels a pick.
 */
package com.hihonor.hm.imagepicker.config;

public class ErrorCode {
    /**
     * 选取操作产生异常
     */
    public static final int ERROR_EXCEPTION = -2;

    /**
     * 用户取消选择
     */
    public static final int ERROR_SELECT_CANCEL = -1;

    public static final String ERROR_MESSAGE_SELECT_CANCEL = "用户取消选择";
}
