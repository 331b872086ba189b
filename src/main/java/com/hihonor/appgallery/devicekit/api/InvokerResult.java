/*
 * Holds the return code and country parsed from a store response; the caller treats it as a
 * success only when the code equals RTNCODE_OK and the country is non-empty.
 */
package com.hihonor.appgallery.devicekit.api;

public class InvokerResult {
    /**
     * Return code for 'OK'.
     */
    public static final int RTNCODE_OK = 0;
    private String deliverCountry;
    private int rtnCode;

    public InvokerResult(int rtnCode, String country) {
        this.rtnCode = rtnCode;
        this.deliverCountry = country;
    }

    public String getDeliverCountry() {
        return deliverCountry;
    }

    public int getRtnCode() {
        return rtnCode;
    }
}
