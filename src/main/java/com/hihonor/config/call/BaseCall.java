/*
 * Adapts a Retrofit call to a business callback: the constructor asks the subclass for the call,
 * enqueue or execute runs it, and postResult lets subclasses cache each outcome. Cancel and the
 * state queries go straight to the wrapped call.
 */
package com.hihonor.config.call;

import com.hihonor.config.api.BizCallback;
import com.hihonor.config.api.ICall;
import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.resp.BaseResp;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ClassName BaseCall
 */
public abstract class BaseCall<RESP> implements ICall<RESP> {
  protected String mBody;
  protected Call<BaseResp<RESP>> mCall;
  protected IConfigHttpApi mConfigHttpApi;
  protected String mHeader;

  public BaseCall(IConfigHttpApi configHttpApi, String header, String body) {
    this.mConfigHttpApi = configHttpApi;
    this.mHeader = header;
    this.mBody = body;
    // createCall runs inside this constructor, before any subclass field is assigned, so an
    // override may use only mConfigHttpApi, mHeader and mBody.
    this.mCall = this.createCall();
  }

  @Override
  public void cancel() {
    this.mCall.cancel();
  }

  abstract Call<BaseResp<RESP>> createCall();

  @Override
  public void enqueue(final BizCallback<RESP> bizCallback) {
    // A Retrofit call runs only once, so a second enqueue or execute on the same object throws
    // IllegalStateException.
    this.mCall.enqueue(new Callback<BaseResp<RESP>>() {
      @Override
      public void onFailure(Call<BaseResp<RESP>> call, Throwable t) {
        BizCallback callback = bizCallback;
        if (callback != null) {
          callback.onException(t);
        }

        // Failures reach postResult with null, which the shown overrides ignore.
        BaseCall.this.postResult((BaseResp)null);
      }

      @Override
      public void onResponse(Call<BaseResp<RESP>> call, Response<BaseResp<RESP>> response) {
        BizCallback callback = bizCallback;
        // postResult sits inside this branch, so with a null callback or a null body nothing is
        // cached.
        if (callback != null) {
          BaseResp resp = (BaseResp)response.body();
          if (resp == null) {
            callback.onException(new Throwable("resp is null"));
          } else {
            // The hook runs before the callback, so cached data is already stored when onResult or
            // onException fires.
            BaseCall.this.postResult(resp);
            if (resp.isSuccess()) {
              callback.onResult(resp.data);
            } else {
              callback.onException(new Throwable(resp.errorMessage));
            }
          }
        }
      }
    });
  }

  @Override
  public BaseResp<RESP> execute() {
    BaseResp<RESP> result = new BaseResp<>();
    try {
      BaseResp<RESP> resp = this.mCall.execute().body();
      this.postResult(resp);
      if (resp == null) {
        // A null body yields an empty response with only errorMessage set; errorCode keeps its
        // default.
        result.errorMessage = "resp is null";
        return result;
      }
      return resp;
    } catch (IOException e) {
      result.errorMessage = e.getMessage();
      result.errorCode = "-1";
      this.postResult(result);
      return result;
    }
  }

  @Override
  public boolean isCanceled() {
    boolean canceled;
    if (this.mCall != null) {
      canceled = this.mCall.isCanceled();
    } else {
      canceled = false;
    }

    return canceled;
  }

  @Override
  public boolean isExecuted() {
    boolean executed;
    if (this.mCall != null) {
      executed = this.mCall.isExecuted();
    } else {
      executed = false;
    }

    return executed;
  }

  protected void postResult(BaseResp<RESP> resp) {
  }
}
