package com.hihonor.hm.networkkit.interfaces;

import retrofit2.Retrofit;

/**
 * Gets the Retrofit builder before the client builds it, and returns the builder to use.
 */
public interface IRetrofitHandler {

    Retrofit.Builder getRetrofitConfig(Retrofit.Builder builder);
}
