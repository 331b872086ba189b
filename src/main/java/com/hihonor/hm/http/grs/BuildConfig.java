package com.hihonor.hm.http.grs;

public final class BuildConfig {
}
