/*
 * Fetches the URL whitelist and hands each successful response that has data to the shared
 * InspectorManager, marked as remote.
 */
package com.hihonor.config.call;

import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.inspector.InspectorManager;
import com.hihonor.config.resp.BaseResp;
import com.hihonor.config.resp.WhiteListResp;

import retrofit2.Call;

/**
 * @ClassName WhiteListCall
 */
public class WhiteListCall extends BaseCall<WhiteListResp> {
  public WhiteListCall(IConfigHttpApi api, String header, String body) {
    super(api, header, body);
  }

  @Override
  Call<BaseResp<WhiteListResp>> createCall() {
    return this.mConfigHttpApi.getUrlWhiteList(this.mHeader, this.mBody);
  }

  @Override
  protected void postResult(BaseResp<WhiteListResp> resp) {
    super.postResult(resp);
    if (resp == null) {
      return;
    } else if (resp.isSuccess() && resp.data != null) {
      // This runs before the callback, so when ConfigRepository.loadRemote also updates in
      // onResult, the manager receives the same config and notifies its observer twice.
      InspectorManager.getInstance().updateWhiteList(true, resp.data);
    }

  }
}
