/*
 * Declares the public NetStateChangeObserver interface, which has no methods.
 */
package com.hihonor.cloudclient.utils;

public interface NetStateChangeObserver {
}
