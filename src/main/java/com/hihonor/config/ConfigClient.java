/*
 * Builds the two config requests from an injected data provider. The provider supplies the
 * Retrofit service once, a header for a fixed numeric code and a serialized body for each request.
 * Each method returns an unsent call object, which the caller must enqueue or execute.
 */
package com.hihonor.config;

import com.hihonor.baselib.BaseReq;
import com.hihonor.baselib.IDataProvider;
import com.hihonor.config.api.IBuryingPointApi;
import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.call.BuryingPointCall;
import com.hihonor.config.call.WhiteListCall;
import com.hihonor.config.req.BlackReq;
import com.hihonor.config.util.LogUtil;

public class ConfigClient implements IBuryingPointApi {
  private IConfigHttpApi mHttpApi;
  private IDataProvider mProvider;

  public ConfigClient(IDataProvider<IConfigHttpApi> provider) {
    this.mProvider = provider;
    // The service is fetched once here and shared by every call this client creates.
    this.mHttpApi = (IConfigHttpApi)this.mProvider.providerClient();
  }

  public static synchronized void openLog() {
    LogUtil.openLog();
  }

  @Override
  public BuryingPointCall checkBlack(String id, int type) {
    String header = this.mProvider.providerHeader(105216);
    BlackReq req = new BlackReq();
    req.id = id;
    req.type = type;
    String body = this.mProvider.providerBody(req);
    return new BuryingPointCall(this.mHttpApi, id, header, body);
  }

  @Override
  public WhiteListCall getWhiteList() {
    String header = this.mProvider.providerHeader(105215);
    BaseReq req = new BaseReq();
    String body = this.mProvider.providerBody(req);
    return new WhiteListCall(this.mHttpApi, header, body);
  }
}
