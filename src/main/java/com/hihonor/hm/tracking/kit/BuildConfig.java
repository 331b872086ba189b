package com.hihonor.hm.tracking.kit;

public final class BuildConfig {
}
