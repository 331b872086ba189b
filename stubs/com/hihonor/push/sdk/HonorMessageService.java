/* Stand-in for the push SDK (com.hihonor.push), which no registry serves: push is not rebuilt,
 * so this device reports no push support and hands out no token. */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the push channel delivers to; with no push channel nothing is delivered. */
public abstract class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    public void onNewToken(String pushToken) {
    }
}
