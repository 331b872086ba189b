/* Stand-in for the customer-service support SDK (com.hihonor.android.support): a device as values. */
package com.hihonor.android.support.global;

import com.hihonor.android.support.callback.DeviceCallback;

public class DeviceInfo implements DeviceCallback {
}
