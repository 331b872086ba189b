package com.hihonor.gamecenter.base_installer;

public final class BuildConfig {
}
