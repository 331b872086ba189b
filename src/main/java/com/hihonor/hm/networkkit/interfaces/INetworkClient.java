/*
 * Exposes a built client's OkHttp client and its Retrofit instance.
 */
package com.hihonor.hm.networkkit.interfaces;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public interface INetworkClient {

    OkHttpClient getHttpClient();

    Retrofit getRetrofit();
}
