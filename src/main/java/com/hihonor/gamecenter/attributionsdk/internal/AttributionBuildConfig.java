/*
 * Compile-time constants for the release build: debug off, production environment, tracing and
 * reporting on, plus the SDK package name and version; init copies sdkVersionName into SdkContext.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

public final class AttributionBuildConfig {

    public static final boolean isDebug = false;

    public static final String buildType = "release";

    public static final String environment = "prod";

    public static final boolean isTraceEnabled = true;

    public static final String sdkPackageName = "com.hihonor.gamecenter.attributionsdk.attribution";

    public static final String sdkVersionName = "1.0.7.301";

    public static final String sdkVersionCode = "10007301";

    public static final boolean isReportEnabled = true;
}
