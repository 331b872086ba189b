/* Stand-in for the security helper SDK's (com.hihonor.secure) guarded service base, which no
 * registry serves: a start command that a malformed intent makes throw is logged, not fatal. */
package com.hihonor.secure.android.common.activity;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

public abstract class SafeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            return super.onStartCommand(intent, flags, startId);
        } catch (RuntimeException e) {
            Log.e("SafeService", "onStartCommand: " + e.getMessage());
            return START_NOT_STICKY;
        }
    }
}
