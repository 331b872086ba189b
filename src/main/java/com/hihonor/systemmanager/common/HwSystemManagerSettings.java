/*
 * Groups three nested static final classes, Global, Secure and System, under an outer class; the
 * outer constructor and all three nested ones throw a RuntimeException, so none of the four can be
 * instantiated.
 */
package com.hihonor.systemmanager.common;

/**
 * HwSystemManagerSettings
 */
public class HwSystemManagerSettings {
    /**
     * Global
     */
    public static final class Global {
        /**
         * Global
         *
         */
        public Global() {
            throw new RuntimeException("Stub!");
        }
    }


    /**
     * Secure
     */
    public static final class Secure {
        /**
         * Secure
         *
         */
        public Secure() {
            throw new RuntimeException("Stub!");
        }
    }


    /**
     * System
     */
    public static final class System {
        /**
         * System
         *
         */
        public System() {
            // Inside the outer class, this name hides java.lang.System, which must then be written
            // in full.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * HwSystemManagerSettings
     *
     */
    public HwSystemManagerSettings() {
        throw new RuntimeException("Stub!");
    }
}
