package com.hihonor.iap.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.hihonor.iap.framework.data.ApiException;

/**
 * Opens the payment page of a pay flow.
 */
public final class PayActivity {

    private static final int REQUEST_CODE_PAY = 0x1a1;

    private PayActivity() {
    }

    /**
     * The page's result comes back to the activity's onActivityResult. Where no payment page is
     * installed the callback is told at once.
     */
    public static void launch(Activity activity, Intent intent, Object req, IapClient.QuickPayCallback callback) {
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_PAY);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(new ApiException(80003, "payment page not found"));
            }
        }
    }
}
