/*
 * Adapts one network strategy to an OkHttp interceptor. Each call runs the strategy's
 * interceptRequest on the chain's request, then proceed with the rewritten request, then
 * interceptResponse on the result. An exception from any step goes straight to OkHttp's caller.
 */
package com.hihonor.hm.networkkit.interceptor;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.strategy.INetworkStrategy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one network strategy as an OkHttp interceptor.
 */
public class StrategyInterceptor implements Interceptor {

    private final INetworkStrategy mStrategy;

    public StrategyInterceptor(@NonNull INetworkStrategy strategy) {
        mStrategy = strategy;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = mStrategy.interceptRequest(chain.request());
        Response response = mStrategy.proceed(chain, request);
        return mStrategy.interceptResponse(response);
    }
}
