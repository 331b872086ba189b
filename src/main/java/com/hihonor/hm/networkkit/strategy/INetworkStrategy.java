package com.hihonor.hm.networkkit.strategy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A strategy that takes part in each call: StrategyInterceptor runs interceptRequest, proceed and
 * interceptResponse in turn.
 */
public interface INetworkStrategy extends IStrategy {

    Request interceptRequest(Request request) throws IOException;

    Response proceed(Interceptor.Chain chain, Request request) throws IOException;

    Response interceptResponse(Response response) throws IOException;
}
