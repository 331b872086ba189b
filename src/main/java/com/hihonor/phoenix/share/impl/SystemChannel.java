/*
 * Channel offering only the system chooser scene; init and release just log.
 */
package com.hihonor.phoenix.share.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.phoenix.share.AbsShareChannel;
import com.hihonor.phoenix.share.AbsShareScene;

import java.util.Collections;
import java.util.List;

public class SystemChannel extends AbsShareChannel {

    private static final String TAG = "SystemChannel";

    @NonNull
    @Override
    public List<AbsShareScene> getShareScenes() {
        // Builds a new SystemScene on each call, so a priority entity or icon set on one returned
        // scene is gone on the next getScenes call.
        return Collections.singletonList(new SystemScene());
    }

    @Override
    public void init(@NonNull Context context) {
        Log.d(TAG, "Share-SystemChannel needn't init");
    }

    @Override
    public void release() {
        Log.d(TAG, "Share-SystemChannel needn't release");
    }
}
