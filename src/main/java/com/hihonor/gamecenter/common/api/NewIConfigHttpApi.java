/*
 * Retrofit interface that re-declares both IConfigHttpApi calls as POSTs of a string body to game
 * config paths: a blacklist check that answers a Boolean and a whitelist query that answers a
 * WhiteListResp. Each call sends its url argument as a header named empty.
 */
package com.hihonor.gamecenter.common.api;

import androidx.annotation.Keep;

import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.resp.BaseResp;
import com.hihonor.config.resp.WhiteListResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

@Keep
public interface NewIConfigHttpApi extends IConfigHttpApi {
    @Override
    @POST("/game/systemconfigapi/v1/blacklist/check")
    Call<BaseResp<Boolean>> checkBlack(@Header("empty") String url,
                                       @Body String param);

    @Override
    @POST("/game/systemconfigapi/v1/whitelist/query")
    Call<BaseResp<WhiteListResp>> getUrlWhiteList(@Header("empty") String url,
                                                  @Body String param);

}
