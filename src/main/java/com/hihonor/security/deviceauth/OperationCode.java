package com.hihonor.security.deviceauth;

/**
 * Operation code
 */
public enum OperationCode {
    /** 无效编号 */
    CODE_NULL,
    /** 绑定协议 */
    BIND,
    /** 认证协议 */
    AUTHENTICATE,
    /** 注入私钥协议 */
    ADD_AUTH_INFO,
    /** 删除私钥协议 */
    REMOVE_AUTH_INFO,
    /** 解绑协议 */
    UNBIND,
    /** 密钥协商协议，认证密钥协商 */
    AUTH_KEY_AGREEMENT,
    /** 注册协议 */
    REGISTER,
    /** 分身协议 */
    SECURE_CLONE;

    /**
     * 获取数值信息
     *
     */
    public int toInt() {
        // Always throws, so no constant can be read as a number.
        throw new RuntimeException("Stub!");
    }

    /**
     * 通过序号获取类型枚举信息
     *
     */
    public static OperationCode valueOf(int operation) {
        // An int argument picks this overload over Enum.valueOf(String); it always throws.
        throw new RuntimeException("Stub!");
    }
}
