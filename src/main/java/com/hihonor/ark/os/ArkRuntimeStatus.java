package com.hihonor.ark.os;

/**
 * This enumeration represents the status of the current Ark runtime.
 *
 */
public enum ArkRuntimeStatus {
    /**
     * The status of the current Ark runtime is normal.
     */
    NORMAL,
    /**
     * The status of the current Ark runtime is abnormal.
     */
    ABNORMAL;
}
