/* Stand-in for the customer-service support SDK (com.hihonor.android.support): the host's device. */
package com.hihonor.android.support.callback;

public interface DeviceCallback {
}
