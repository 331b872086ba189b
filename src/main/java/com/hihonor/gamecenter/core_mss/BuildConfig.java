package com.hihonor.gamecenter.core_mss;

public final class BuildConfig {
}
