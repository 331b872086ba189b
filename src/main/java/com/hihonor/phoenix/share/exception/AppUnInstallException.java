/*
 * Share error carrying CODE_UNINSTALL_ERROR and the given message.
 */
package com.hihonor.phoenix.share.exception;

/**
 * 卸载了分享应用
 */
public class AppUnInstallException extends ShareException {

    public AppUnInstallException(String message) {
        super(CODE_UNINSTALL_ERROR, message);
    }
}
