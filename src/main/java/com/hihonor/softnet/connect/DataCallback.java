package com.hihonor.softnet.connect;

/**
 * Data Callback
 *
 */
public interface DataCallback {
}
