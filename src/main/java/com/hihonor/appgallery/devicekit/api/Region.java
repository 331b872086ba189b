package com.hihonor.appgallery.devicekit.api;

import java.util.Locale;

/**
 * A delivery region and where it came from. Flags 1-4 carry a country. Flags 5-9 are store-path
 * failures, and DeliveryRegion builds them with an empty country.
 */
public class Region {
    /**
     * Flag, region got from SETTINGS.
     */
    public static final int SETTINGS_COUNTRY = 1;
    /**
     * Flag, region got from 'ro.product.locale.region'.
     */
    public static final int LOCALE_REGION = 2;
    /**
     * Flag, region got from 'ro.product.locale'.
     */
    public static final int LOCALE_COUNTRY = 3;
    /**
     * Flag, region got from Store, and the return code is OK (0).
     */
    public static final int STORE_OK = 4;
    /**
     * Flag, region got from Store, and null invoker.
     */
    public static final int NULL_INVOKER = 5;
    /**
     * Flag, region got from Store, and no network.
     */
    public static final int NO_NETWORK = 6;
    /**
     * Flag, region got from Store, and exception invoking.
     */
    public static final int EXCEPTION_INVOKER = 7;
    /**
     * Flag, region got from Store, and null-result invoked.
     */
    public static final int NULL_RESULT = 8;
    /**
     * Flag, region got from Store, and return code is NOT OK (non-0)
     */
    public static final int STORE_FAILURE = 9;

    private final String country;
    private final int flag;

    public Region(String country, int flag) {
        // Null becomes "". Locale.US keeps upper-casing independent of the device locale, e.g.
        // "in" always gives "IN".
        this.country = Region.toUpperCase(country);
        this.flag = flag;
    }

    /**
     * Returns a string corresponding to the ISO 3166 country/region code for this delivery region.
     *
     * @return a string corresponding to the ISO 3166 country/region code.
     */
    public String getCountry() {
        return country;
    }

    /**
     * Returns a flag indicates the source of this delivery region. See {@link #SETTINGS_COUNTRY},
     * {@link #LOCALE_REGION}, {@link #LOCALE_COUNTRY}, {@link #STORE_OK}, {@link #NULL_INVOKER}, {@link #NO_NETWORK},
     * {@link #EXCEPTION_INVOKER}, {@link #NULL_RESULT} and {@link #STORE_FAILURE}.
     *
     * @return the flag indicating the source of this delivery region.
     */
    public int getFlag() {
        return flag;
    }

    private static String toUpperCase(String str) {
        return str == null ? "" : str.toUpperCase(Locale.US);
    }
}
