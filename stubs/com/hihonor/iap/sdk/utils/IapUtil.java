/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.hihonor.iap.sdk.bean.PurchaseResultInfo;

public class IapUtil {
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The purchase carried back by the payment page, or null when the intent carries none. */
    public static PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        String info = data == null ? null : data.getStringExtra("purchaseProductInfo");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        PurchaseResultInfo result = new PurchaseResultInfo();
        result.setPurchaseProductInfo(info);
        return result;
    }
}
