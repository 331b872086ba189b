/*
 * Groups two nested static classes under a class whose constructor throws; since they are static,
 * they need no outer instance, and only SetupEventListSettings can be instantiated.
 */
package com.hihonor.internal.telephony.cat;

public class CatCmdMessageEx {
    public CatCmdMessageEx() {
        throw new RuntimeException("Stub!");
    }

    public static class SetupEventListSettings {
    }

    public static final class SetupEventListConstants {
        public SetupEventListConstants() {
            throw new RuntimeException("Stub!");
        }
    }
}
