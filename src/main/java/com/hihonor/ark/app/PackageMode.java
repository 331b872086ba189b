package com.hihonor.ark.app;

/**
 * Ordinals run ARK, MIX, BOTH, ANDROID, so reordering changes ordinal() values.
 */
public enum PackageMode {
    /**
     * run applications as ARK
     */
    ARK,
    /**
     * run applications as ARK-Java Mixture
     */
    MIX,
    BOTH,
    ANDROID,
}
