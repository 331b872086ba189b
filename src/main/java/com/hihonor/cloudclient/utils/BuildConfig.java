package com.hihonor.cloudclient.utils;

public final class BuildConfig {

}
