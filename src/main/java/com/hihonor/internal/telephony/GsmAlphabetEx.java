/*
 * Declares a class whose public constructor always throws, failing any instantiation at run time.
 */
package com.hihonor.internal.telephony;

public class GsmAlphabetEx {

    public GsmAlphabetEx() {
        throw new RuntimeException("Stub!");
    }
}
