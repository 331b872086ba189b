package com.hihonor.hm.networkkit.report;

/**
 * Auto generate BuildConfig
 */
public final class BuildConfig {
}
