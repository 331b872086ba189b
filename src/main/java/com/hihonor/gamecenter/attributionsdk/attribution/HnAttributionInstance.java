package com.hihonor.gamecenter.attributionsdk.attribution;

import android.content.Context;

import androidx.annotation.Keep;

import com.hihonor.gamecenter.attributionsdk.attribution.bean.AttributionConfig;
import com.hihonor.gamecenter.attributionsdk.attribution.bean.EventBean;

/**
 * The attribution SDK's entry point: events handed to an instance are recorded and reported for
 * install attribution.
 */
@Keep
public interface HnAttributionInstance {
    void onEvent(EventBean event) throws AttributionException;

    void onEventNow(EventBean event) throws AttributionException;

    @Keep
    class Builder {
        private final Context context;

        private AttributionConfig config;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder config(AttributionConfig config) {
            this.config = config;
            return this;
        }

        /**
         * The SDK's recording and reporting engine (AttributionInstanceImpl and the classes it
         * needs) is not in this build, so no instance can be made: create always refuses, and a
         * caller keeps no instance.
         */
        public HnAttributionInstance create() throws AttributionException {
            if (context == null || config == null) {
                throw new AttributionException("SDK init context and AttributionConfig must not be null");
            }
            throw new AttributionException("attribution SDK not available");
        }
    }
}
