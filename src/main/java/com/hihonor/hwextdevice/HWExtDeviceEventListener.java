/*
 * Empty interface with no methods, so implementing it requires no code.
 */
package com.hihonor.hwextdevice;

public interface HWExtDeviceEventListener {
}
