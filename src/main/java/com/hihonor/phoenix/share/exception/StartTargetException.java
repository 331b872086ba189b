/*
 * Share error that carries CODE_START_ERROR with the given message.
 */
package com.hihonor.phoenix.share.exception;

/**
 * 跳转失败
 */
public class StartTargetException extends ShareException {

    public StartTargetException(String message) {
        super(CODE_START_ERROR, message);
    }
}
