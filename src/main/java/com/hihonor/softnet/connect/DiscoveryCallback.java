package com.hihonor.softnet.connect;

/**
 * Discovery Callback
 */
public interface DiscoveryCallback {
}
