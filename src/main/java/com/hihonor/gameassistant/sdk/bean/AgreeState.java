/*
 * Holds the integer codes for a signing state, from SIGN_UNDO at 0 to SIGN_EXCEPTION at 4. Its
 * source retention drops the annotation after compilation.
 */
package com.hihonor.gameassistant.sdk.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AgreeState {
    public static final int SIGN_EXCEPTION = 4;
    public static final int SIGN_FAIL = 2;
    public static final int SIGN_PENDING = 3;
    public static final int SIGN_SUCCESS = 1;
    public static final int SIGN_UNDO = 0;
}
