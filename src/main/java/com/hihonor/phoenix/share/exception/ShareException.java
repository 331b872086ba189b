/*
 * Checked exception for share failures that carries a negative byte code from the CODE_ constants.
 * The one-argument constructors default the code to CODE_OTHER_ERROR.
 */
package com.hihonor.phoenix.share.exception;

public class ShareException extends Exception {

    public static final byte CODE_UNINSTALL_ERROR = -1; // 卸载了分享应用
    public static final byte CODE_START_ERROR = -2; // 跳转失败
    public static final byte CODE_SCENE_ERROR = -3; // 分享场景不支持
    public static final byte CODE_PARAMS_ERROR = -4; // 分享参数错误
    public static final byte CODE_SDK_INIT_ERROR = -5; // SDK 没有初始化
    public static final byte CODE_OTHER_ERROR = -6; // 其他错误

    private final byte code;

    /**
     * The message becomes the cause's toString, through the Throwable(Throwable) constructor.
     */
    public ShareException(Throwable throwable) {
        this(CODE_OTHER_ERROR, throwable);
    }

    public ShareException(String message) {
        this(CODE_OTHER_ERROR, message);
    }

    public ShareException(byte code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public ShareException(byte code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * AbsShareScene wraps arbitrary exceptions through the Throwable constructor, so callers see
     * CODE_OTHER_ERROR for those.
     */
    public byte getCode() {
        return code;
    }
}
