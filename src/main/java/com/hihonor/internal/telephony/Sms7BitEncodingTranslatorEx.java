/*
 * Declares a class whose only constructor throws RuntimeException, so instantiation always fails.
 */
package com.hihonor.internal.telephony;

public class Sms7BitEncodingTranslatorEx {

    public Sms7BitEncodingTranslatorEx() {
        throw new RuntimeException("Stub!");
    }

}
