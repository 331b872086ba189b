package com.hihonor.security.deviceauth;

/**
 * Group operations
 */
public enum GroupOperation {
    /** 无效编号 */
    CODE_NULL,
    /** 创建协议 */
    CREATE,
    /** 解散协议 */
    DISBAND,
    /** 加入协议 */
    JOIN,
    /** 邀请协议 */
    INVITE,
    /** 删除成员协议 */
    DELETE;

    /**
     * 获取数值信息
     *
     */
    public int toInt() {
        throw new RuntimeException("Stub!");
    }

    /**
     * 通过序号获取类型枚举信息
     *
     */
    public static GroupOperation valueOf(int operation) {
        // An int argument selects this overload, not Enum.valueOf(String), and it always throws
        // RuntimeException.
        throw new RuntimeException("Stub!");
    }
}
