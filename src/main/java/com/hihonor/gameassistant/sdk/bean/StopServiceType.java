/*
 * Names the two stop kinds as ints with source retention: STOP is 1 and LOG_OUT is 2.
 */
package com.hihonor.gameassistant.sdk.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StopServiceType {
    public static final int LOG_OUT = 2;
    public static final int STOP = 1;
}
