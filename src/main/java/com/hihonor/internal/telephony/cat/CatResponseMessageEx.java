/*
 * Declares a class whose public constructor always throws, so no instance can be created.
 */
package com.hihonor.internal.telephony.cat;

public class CatResponseMessageEx {

    public CatResponseMessageEx() {
        throw new RuntimeException("Stub!");
    }
}
