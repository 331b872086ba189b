package com.hihonor.softnet.connect;

/**
 * Connection Callback
 *
 */
public interface ConnectionCallback {
}
