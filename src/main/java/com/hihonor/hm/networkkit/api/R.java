package com.hihonor.hm.networkkit.api;

public final class R {
    private R() {
    }
}
