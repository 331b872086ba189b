/*
 * Declares IDevicePolicyManager as a public interface with no methods or constants.
 */
package com.hihonor.systemmanager.notificationmanager.restrictedlock;

public interface IDevicePolicyManager {
}
