/*
 * Sets both the core and the maximum pool size to the runtime's available processor count.
 */
package com.hihonor.cloudclient.utils;

public class ThreadPoolUtil {

    private static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();

    private static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors();

}
