package com.hihonor.hm.http.grs;

/**
 * The Grs manager.
 */
public class GrsManager {

    /**
     * Private constructor so the class cannot be instantiated from outside.
     */
    private GrsManager() {
    }
}
