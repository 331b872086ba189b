/*
 * Declares a class that cannot be created: its only constructor is private and always throws
 * RuntimeException.
 */
package com.hihonor.hsm.permission;

public class ANRFilter {
    private ANRFilter() {
        throw new RuntimeException("Stub!");
    }
}
