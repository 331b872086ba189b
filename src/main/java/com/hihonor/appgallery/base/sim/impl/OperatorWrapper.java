/*
 * Static entry points that forward each query to the shared VSim.V_SIM_API object. Each one
 * catches any Exception the call throws, logs which call failed and returns a neutral value
 * instead: an empty string, -1 or false.
 */
package com.hihonor.appgallery.base.sim.impl;

import android.util.Log;

import com.hihonor.appgallery.base.simopt.VSim;

/**
 * Use the VSim class and return the corresponding data information.
 */
public final class OperatorWrapper {

    private static final String TAG = "OperatorWrapper";

    /**
     * With no exception, the delegate's result is passed through unchanged, and it may be null
     * when the reflected method is missing.
     */
    public static String getNetworkOperator(int subId) {
        String defaultResult = "";
        try {
            return VSim.V_SIM_API.getNetworkOperator(subId);
        } catch (Exception e) {
            Log.e(TAG, "Exception when calling 'VSim.V_SIM_API.getNetworkOperator("
                + subId + ")'.");
        }
        return defaultResult;
    }

    /**
     * -1 is also what the implementations return when no id can be read, so a caller that only
     * uses non-negative ids skips the VSim lookup either way.
     */
    public static int getVSimSubId() {
        int defaultResult = -1;
        try {
            return VSim.V_SIM_API.getVSimSubId();
        } catch (Exception e) {
            Log.e(TAG, "Exception when calling 'VSim.V_SIM_API.getVSimSubId()'.");
        }
        return defaultResult;
    }

    public static boolean hasIccCard(int slotId) {
        boolean defaultResult = false;
        try {
            return VSim.V_SIM_API.hasIccCard(slotId);
        } catch (Exception e) {
            Log.e(TAG, "Exception when calling 'VSim.V_SIM_API.hasIccCard(" + slotId + ")'.");
        }
        return defaultResult;
    }
}
