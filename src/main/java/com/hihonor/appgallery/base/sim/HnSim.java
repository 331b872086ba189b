package com.hihonor.appgallery.base.sim;

import android.text.TextUtils;

import com.hihonor.appgallery.base.sim.impl.OperatorWrapper;
import com.hihonor.secure.android.common.util.SafeString;

/**
 * Reads the mcc, mnc and plmn of the first available network.
 */
public class HnSim {

    /**
     * Get the first available network mcc information.
     *
     * @return network mcc
     */
    public static String getNetworkMcc() {
        // Returns "" when no plmn is found or the plmn has three characters or fewer.
        return plmnToMcc(getNetworkPlmn());
    }

    /**
     * Get the first available network mnc information.
     *
     * @return network mnc
     */
    public static String getNetworkMnc() {
        return plmnToMnc(getNetworkPlmn());
    }

    /**
     * Get the first available network plmn information.
     *
     * @return network plmn
     */
    public static String getNetworkPlmn() {
        // Sources are tried in this order: the VSim subscription, then slot 0, then slot 1. The
        // first non-empty operator is returned, and a negative subId skips the VSim step.
        int subId = OperatorWrapper.getVSimSubId();
        String networkPlmn = "";
        if (subId >= 0) {
            networkPlmn = OperatorWrapper.getNetworkOperator(subId);
            if (!TextUtils.isEmpty(networkPlmn)) {
                return networkPlmn;
            }
        }
        if (OperatorWrapper.hasIccCard(0)) {
            networkPlmn = OperatorWrapper.getNetworkOperator(0);
            if (!TextUtils.isEmpty(networkPlmn)) {
                return networkPlmn;
            }
        }
        if (OperatorWrapper.hasIccCard(1)) {
            networkPlmn = OperatorWrapper.getNetworkOperator(1);
            if (!TextUtils.isEmpty(networkPlmn)) {
                return networkPlmn;
            }
        }
        // Returns "", never null, when no source gives an operator.
        return "";
    }

    /**
     * The mcc is the first three characters, so "12345" gives "123". A null plmn, or one of three
     * characters or fewer, gives "".
     */
    static String plmnToMcc(String plmn) {
        if (null != plmn && plmn.length() > 3) {
            return SafeString.substring(plmn, 0, 3);
        }

        return "";
    }

    /**
     * The mnc is everything after the mcc, so "12345" gives "45".
     */
    static String plmnToMnc(String plmn) {
        if (null != plmn && plmn.length() > 3) {
            return SafeString.substring(plmn, 3);
        }

        return "";
    }
}
