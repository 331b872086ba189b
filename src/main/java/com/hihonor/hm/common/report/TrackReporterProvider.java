package com.hihonor.hm.common.report;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one TrackReporter per service tag; a collect URL set here applies to all of them,
 * including the ones obtained later.
 */
public final class TrackReporterProvider {
    private static final Map<String, TrackReporter> REPORTERS = new HashMap<>();

    private static String sCollectUrl;

    private TrackReporterProvider() {
    }

    @NonNull
    public static synchronized TrackReporter obtain(@NonNull Context context, @NonNull String serviceTag) {
        TrackReporter reporter = REPORTERS.get(serviceTag);
        if (reporter == null) {
            reporter = new TrackReporter(context.getApplicationContext(), serviceTag, sCollectUrl);
            REPORTERS.put(serviceTag, reporter);
        }
        return reporter;
    }

    public static synchronized void updateCollectUrl(@NonNull String collectUrl) {
        sCollectUrl = collectUrl;
        for (TrackReporter reporter : REPORTERS.values()) {
            reporter.updateCollectUrl(collectUrl);
        }
    }
}
