package com.hihonor.gamecenter.com_src;

public final class BuildConfig {
}
