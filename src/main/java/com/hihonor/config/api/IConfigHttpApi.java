/*
 * Both requests are form-encoded POSTs to the root path carrying head and body fields, so they
 * differ only in field contents and in whether the response data parses as a Boolean or a
 * whitelist.
 */
package com.hihonor.config.api;

import com.hihonor.config.resp.BaseResp;
import com.hihonor.config.resp.WhiteListResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName IConfigHttpApi
 * @Description retrofit请求接口
 */
public interface IConfigHttpApi {
  @FormUrlEncoded
  @POST("/")
  Call<BaseResp<Boolean>> checkBlack(@Field("head") String head, @Field("body") String body);

  @FormUrlEncoded
  @POST("/")
  Call<BaseResp<WhiteListResp>> getUrlWhiteList(@Field("head") String head, @Field("body") String body);
}
