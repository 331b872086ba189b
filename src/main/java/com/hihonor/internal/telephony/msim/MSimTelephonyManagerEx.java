package com.hihonor.internal.telephony.msim;

public class MSimTelephonyManagerEx {
    /**
     * The variants of Multi sim cards,DSDA:Dual sim dual active;DSDS:Dual sim dual standby
     */
    public enum MultiSimVariants {
        /**
         * Ordinals follow this order, so reordering changes ordinal() and compareTo results.
         */
        DSDS, DSDA, UNKNOWN
    }

    private MSimTelephonyManagerEx() {
        throw new RuntimeException("Stub!");
    }

}
