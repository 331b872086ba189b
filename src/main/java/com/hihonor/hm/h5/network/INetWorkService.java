package com.hihonor.hm.h5.network;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * INetWorkService
 *
 */
public interface INetWorkService {
    /**
     * request by GET.
     *
     * @param url     url
     * @param headers headers
     * @return Call<String>
     */
    @GET
    Call<String> requestGet(@Url String url, @HeaderMap HashMap<String, String> headers);

    /**
     * request by POST.
     *
     * @param url     url
     * @param headers headers
     * @param body    bodyRequestBody
     * @return Call<String>
     */
    @POST
    Call<String> requestPost(@Url String url, @HeaderMap HashMap<String, String> headers,
                             @Body RequestBody body);
}
