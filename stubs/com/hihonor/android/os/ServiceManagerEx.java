/* Stand-in for the device SDK (com.hihonor.android), which no registry serves: hands the
 * service look-up on to the platform's ServiceManager. */
package com.hihonor.android.os;

import android.os.IBinder;
import android.os.ServiceManager;

public class ServiceManagerEx {
    public static IBinder getService(String name) {
        return ServiceManager.getService(name);
    }
}
