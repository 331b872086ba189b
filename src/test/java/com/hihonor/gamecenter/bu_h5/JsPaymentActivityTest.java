/*
 * Starts JsPaymentActivity with the pay data the productOrder bridge sends, while the device is
 * offline, and checks the callback it reports to. The callback is static on the companion, so it
 * is installed before create() runs, and the result reported during creation lands in the local
 * list. The test then checks that exactly one result came back, that it carries NETWORK_ERROR, and
 * that the activity is finishing.
 */
package com.hihonor.gamecenter.bu_h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.bu_h5.bean.ProductOrderCallback;
import com.hihonor.gamecenter.com_utils.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class JsPaymentActivityTest {

    /**
     * Started as the H5 productOrder bridge starts it: without a payment service and offline, the
     * page hears a network error (3) and the screen closes; nothing is paid.
     */
    @Test
    public void offlineWithoutPaymentServiceAnswersNetworkErrorAndCloses() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.INSTANCE.setAppContext(context);
        ShadowConnectivityManager connectivity =
                shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing both the Wi-Fi and the mobile entries leaves the shadow ConnectivityManager
        // with no network info, which is how this test makes the device offline.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        List<ProductOrderCallback> results = new ArrayList<>();
        // The companion callback is global, so it outlives this activity. Returning Unit.INSTANCE
        // satisfies the Kotlin function type from Java.
        JsPaymentActivity.Companion.setJsCallback(result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        Intent intent = new Intent(context, JsPaymentActivity.class)
                .putExtra(JsPaymentActivity.KEY_PAY_DATA, "{\"appId\":1,\"cpId\":2,\"productId\":\"p1\",\"price\":100}");

        ActivityController<JsPaymentActivity> controller =
                Robolectric.buildActivity(JsPaymentActivity.class, intent).create();
        // Idling the main looper runs whatever the activity posted during create, so the callback
        // and finish() have happened before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one result: if the page were answered twice, this fails.
        assertEquals(1, results.size());
        assertEquals(ProductOrderCallback.NETWORK_ERROR, results.get(0).getErrorCode());
        assertTrue(controller.get().isFinishing());
    }
}
