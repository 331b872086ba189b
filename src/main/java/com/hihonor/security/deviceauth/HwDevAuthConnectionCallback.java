package com.hihonor.security.deviceauth;

/**
 * Listener of group creating, deleting, or searching
 */
public interface HwDevAuthConnectionCallback {
}
