/*
 * Requests the blacklist verdict for one id and, on success, stores it locally under that id so
 * that later checks can read it without a request.
 */
package com.hihonor.config.call;

import android.text.TextUtils;

import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.resp.BaseResp;
import com.hihonor.config.util.ConfigPreference;

import retrofit2.Call;

/**
 * @ClassName BuryingPointCall
 */
public class BuryingPointCall extends BaseCall<Boolean> {
  private String mId;

  public BuryingPointCall(IConfigHttpApi api, String id, String header, String body) {
    super(api, header, body);
    this.mId = id;
  }

  @Override
  Call<BaseResp<Boolean>> createCall() {
    return this.mConfigHttpApi.checkBlack(this.mHeader, this.mBody);
  }

  @Override
  protected void postResult(BaseResp<Boolean> resp) {
    super.postResult(resp);
    if (resp != null) {
      // Example: a successful response with data true and id "abc" stores true for "abc"; a
      // failure, null data or an empty id stores nothing.
      if (resp.isSuccess() && resp.data != null) {
        if (!TextUtils.isEmpty(this.mId)) {
          ConfigPreference.putBlack(resp.data.booleanValue(), this.mId);
        }
      }
    }

  }
}
