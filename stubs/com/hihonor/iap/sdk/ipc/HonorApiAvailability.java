/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.ipc;

import android.content.Context;

import com.hihonor.iap.sdk.AidlConnectionClientImpl;
import com.hihonor.iap.sdk.ipc.bean.RemoteServiceBean;

public class HonorApiAvailability {
    public enum PackageStates {
        ENABLED,
        DISABLED,
        NOT_INSTALLED
    }

    /** The payment service is bound by the package that carries it. */
    public static RemoteServiceBean getRemoteServiceBean(Context context) {
        return new RemoteServiceBean(AidlConnectionClientImpl.resolvePackageName(context), null, null);
    }
}
