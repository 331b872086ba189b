/*
 * Collects a context, an optional OkHttp builder and an optional base URL. build() then hands them
 * to DefaultNetworkKitClient.Builder to produce a client. The setters only store values, so they
 * must run before build(). Each build() makes a new client from the current values.
 */
package com.hihonor.hm.networkkit.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.hm.networkkit.client.DefaultNetworkKitClient;
import com.hihonor.hm.networkkit.interfaces.INetworkClient;

import okhttp3.OkHttpClient;

/**
 * A network client's settings with the kit's default strategies: build() makes a
 * {@link DefaultNetworkKitClient} from them.
 */
public class DefaultNetworkConfig {
    private final Context mContext;

    private OkHttpClient.Builder mOkHttpBuilder;

    private String mBaseUrl;

    public DefaultNetworkConfig(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Null is stored and passed straight on to the client builder.
     */
    public void setOkhttpBuilder(@Nullable OkHttpClient.Builder builder) {
        mOkHttpBuilder = builder;
    }

    public void setBaseUrl(@NonNull String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @NonNull
    public INetworkClient build() {
        DefaultNetworkKitClient.Builder builder = new DefaultNetworkKitClient.Builder(mContext)
                .setOkHttpBuilder(mOkHttpBuilder);
        // The base URL is set only when one was given; otherwise the client builder keeps its own
        // setting.
        if (mBaseUrl != null) {
            builder.setBaseUrl(mBaseUrl);
        }
        return builder.build();
    }
}
