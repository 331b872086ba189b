/*
 * Checks that asking the payment client whether its environment is ready fails with a set error
 * code when the test device has no payment service to bind to.
 */
package com.hihonor.iap.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.iap.framework.data.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class ApiClientImplTest {

    /** Without an installed payment service, the call fails at binding: nothing is ever paid. */
    @Test
    public void checkEnvReadyFailsWithoutPaymentService() {
        Context context = ApplicationProvider.getApplicationContext();
        // Holds the exception from the failure listener, since the lambda cannot assign a local
        // variable.
        AtomicReference<ApiException> failure = new AtomicReference<>();
        Iap.getIapClient(context).checkEnvReady()
            .addOnSuccessListener(result -> {
                // A success callback would mean the check passed without a service, so it fails
                // the test at once.
                throw new AssertionError("payment environment reported ready");
            })
            .addOnFailureListener(failure::set);
        // Running the main looper lets any queued callbacks fire before the failure is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(failure.get());
        // 80003 is the error code the client is expected to give in this case.
        assertEquals(80003, failure.get().getErrorCode());
    }
}
