/*
 * Base network strategy whose three steps, in the order StrategyInterceptor calls them, leave the
 * call untouched. The request is returned as is, proceed hands it once to the rest of the OkHttp
 * chain, and the response comes back unchanged. Subclasses override only the steps they alter, as
 * RetryStrategy does with proceed.
 */
package com.hihonor.hm.networkkit.base;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.strategy.INetworkStrategy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network strategy that passes the call through unchanged; subclasses override the steps they
 * change.
 */
public abstract class AbsNetworkStrategy implements INetworkStrategy {

    @NonNull
    @Override
    public Request interceptRequest(@NonNull Request request) throws IOException {
        return request;
    }

    @NonNull
    @Override
    public Response proceed(@NonNull Interceptor.Chain chain, @NonNull Request request) throws IOException {
        return chain.proceed(request);
    }

    @NonNull
    @Override
    public Response interceptResponse(@NonNull Response response) throws IOException {
        return response;
    }
}
