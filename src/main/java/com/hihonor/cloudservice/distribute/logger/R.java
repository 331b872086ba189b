package com.hihonor.cloudservice.distribute.logger;

public final class R {
    private R() {
    }
}
