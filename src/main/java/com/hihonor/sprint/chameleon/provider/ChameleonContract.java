package com.hihonor.sprint.chameleon.provider;

/**
 * 数据库约定类
 */
public final class ChameleonContract {
    /**
     * The construction of the ChameleonContract class does the initialization job.
     */
    public ChameleonContract() {
        // Always throws, and every nested class constructor below does the same.
        throw new RuntimeException("Stub!");
    }

    /**
     * VersionColums
     */
    public static final class VersionColumns {
        /**
         * The construction of the VersionColumns class does the initialization job.
         */
        public VersionColumns() {
            // Always throws RuntimeException; no VersionColumns instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * PayloadColumns
     */
    public static final class PayloadColumns {
        /**
         * The construction of the PayloadColumns class does the initialization job.
         */
        public PayloadColumns() {
            // Always throws RuntimeException; no PayloadColumns instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * ChameleonInfoColumns
     */
    public static final class ChameleonInfoColumns {
        /**
         * The construction of the ChameleonInfoColumns class does the initialization job.
         */
        public ChameleonInfoColumns() {
            // Always throws RuntimeException; no ChameleonInfoColumns instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * ChameleonInfo
     */
    public static final class ChameleonInfo {
        /**
         * The construction of the ChameleonInfo class does the initialization job.
         */
        public ChameleonInfo() {
            // Always throws RuntimeException; no ChameleonInfo instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * Categories
     */
    public static final class Categories {
        /**
         * The construction of the Categories class does the initialization job.
         */
        public Categories() {
            // Always throws RuntimeException; no Categories instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }

    /**
     * AndroidSystemProperties
     */
    public static final class AndroidSystemProperties {
        /**
         * The construction of the AndroidSystemProperties class does the initialization job.
         */
        public AndroidSystemProperties() {
            // Always throws RuntimeException; no AndroidSystemProperties instance is ever created.
            throw new RuntimeException("Stub!");
        }
    }
}
