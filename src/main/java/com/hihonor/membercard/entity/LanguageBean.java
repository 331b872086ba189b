/*
 * Holds one pairing of country and language with its Locale and builds a combined code when
 * constructed; all fields are public and are read back through plain getters.
 */
package com.hihonor.membercard.entity;

import androidx.annotation.Keep;

import java.util.Locale;

import unnamed.CommonUtilsKt;

@Keep
public class LanguageBean {
    public String countryName;
    public String countryCode;
    public String lanuageName;
    public String lanuageCode;
    public String isoLanguageCode;
    public Locale locale;

    public LanguageBean(String countryName, String countryCode, String lanuageName,
                        String lanuageCode, Locale locale) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.lanuageName = lanuageName;
        this.lanuageCode = lanuageCode;
        // Built once from lanuageCode, "_" and countryCode, in that order; later writes to the
        // public code fields do not update it.
        this.isoLanguageCode = CommonUtilsKt.concatThree(lanuageCode, "_", countryCode);
        this.locale = locale;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIsoLanguageCode() {
        return isoLanguageCode;
    }

    public String getLanuageCode() {
        return lanuageCode;
    }

    public String getLanuageName() {
        return lanuageName;
    }

    public Locale getLocale() {
        return locale;
    }
}
