/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.tasks.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hihonor.iap.framework.aidl.IapMessage;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;

/** An order call: the reply carries the intent that opens the payment page. */
public class CreateProductOrderIntentTask extends TaskApiCall<ProductOrderIntentResult> {
    public CreateProductOrderIntentTask(Context context, IapMessage message) {
        super(context, message);
    }

    @Override
    protected ProductOrderIntentResult parse(Bundle result) {
        ProductOrderIntentResult orderResult = new ProductOrderIntentResult();
        if (result != null) {
            orderResult.setIntent(result.<Intent>getParcelable("intent"));
        }
        return orderResult;
    }
}
