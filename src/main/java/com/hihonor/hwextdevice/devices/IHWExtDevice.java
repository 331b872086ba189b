/*
 * Empty interface with no methods, implemented by HWExtMotion as a common device type.
 */
package com.hihonor.hwextdevice.devices;

public interface IHWExtDevice {
}
