/*
 * Declares TrustedThings with one nested empty interface, ResultCallback, and no other members.
 */
package com.hihonor.trustedthingsauth;

public class TrustedThings {
    public interface ResultCallback {
    }
}
