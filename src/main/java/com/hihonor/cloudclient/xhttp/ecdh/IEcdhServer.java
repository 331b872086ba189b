/*
 * Retrofit service for the key exchange: it POSTs a SystemKeyReq as a Gson JSON body and receives
 * a wrapped SystemKeyRsp. The leading slash makes the path absolute, so any path in the base URL
 * is dropped.
 */
package com.hihonor.cloudclient.xhttp.ecdh;

import com.hihonor.cloudclient.xhttp.bean.HttpRsp;
import com.hihonor.cloudclient.xhttp.bean.SystemKeyReq;
import com.hihonor.cloudclient.xhttp.bean.SystemKeyRsp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IEcdhServer
{
    /**
     *  to get system key
     *  PathUrl:/dca/ecdh/access
     *  POST
     */
    @POST("/dca/ecdh/access")
    Call<HttpRsp<SystemKeyRsp>> getSystemKey(@Body SystemKeyReq systemKeyReq);
}
