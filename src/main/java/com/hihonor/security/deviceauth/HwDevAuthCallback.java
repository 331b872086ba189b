package com.hihonor.security.deviceauth;

/**
 * Listener for the event of authentication complete.
 */
public interface HwDevAuthCallback {
}
