/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.ipc.bean;

import android.text.TextUtils;

/** Where the payment service lives: its package, and optionally an action and a class. */
public class RemoteServiceBean {
    private final String packageName;
    private final String packageAction;
    private final String packageServiceName;

    public RemoteServiceBean(String packageName, String packageAction, String packageServiceName) {
        this.packageName = packageName;
        this.packageAction = packageAction;
        this.packageServiceName = packageServiceName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageAction() {
        return packageAction;
    }

    public String getPackageServiceName() {
        return packageServiceName;
    }

    public boolean checkServiceInfo() {
        return !TextUtils.isEmpty(packageName);
    }

    @Override
    public String toString() {
        return "RemoteServiceBean{" + packageName + ", " + packageAction + ", " + packageServiceName + "}";
    }
}
