/*
 * Loads the URL whitelist in two steps, the bundled asset file first and then the server. Each
 * result goes into the shared InspectorManager, so the remote copy replaces the local one when it
 * arrives. Neither step blocks the caller, and failures are only logged.
 */
package com.hihonor.config.inspector;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hihonor.config.api.BizCallback;
import com.hihonor.config.api.IBuryingPointApi;
import com.hihonor.config.call.WhiteListCall;
import com.hihonor.config.resp.WhiteListResp;
import com.hihonor.config.util.AssetsUtil;
import com.hihonor.config.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * @ClassName ConfigRepository
 * @Description 瀑布请求仓库
 */
public class ConfigRepository {
  private static final String CONFIG_PATH = "url_white_list.json";
  private static final String TAG = "ConfigRepository";
  private IBuryingPointApi mClient;
  private Context mContext;

  public ConfigRepository(Context context, IBuryingPointApi client) {
    this.mClient = client;
    this.mContext = context;
  }

  public void loadConfig() {
    // Emits a single item on the io scheduler, so the asset read and the JSON parse happen off the
    // calling thread.
    Observable.just("loadConfig").subscribeOn(Schedulers.io()).subscribe(new BaseObserver() {
      @Override
      public void onError(@NonNull Throwable e) {
        StringBuilder sb = new StringBuilder();
        sb.append("loadConfig() onError=");
        sb.append(e.getMessage());
        LogUtil.i("ConfigRepository", sb.toString());
        ConfigRepository.this.loadRemote();
      }

      @Override
      public void onNext(@NonNull Object value) {
        try {
          String json = AssetsUtil.readJsonFromAssets(ConfigRepository.this.mContext, "url_white_list.json");
          WhiteListResp config = (WhiteListResp)(new Gson()).fromJson(json, WhiteListResp.class);
          // Marked as not remote; if parsing yields null, the manager's config becomes null.
          InspectorManager.getInstance().updateWhiteList(false, config);
          StringBuilder sb = new StringBuilder();
          sb.append("loadLocal() mConfig=");
          sb.append(config);
          LogUtil.i("ConfigRepository", sb.toString());
        } catch (Throwable e) {
          LogUtil.i("ConfigRepository", "loadLocal() onError=" + e.getMessage());
        }
        // Runs whether or not the local load worked, so the server copy is always requested.
        ConfigRepository.this.loadRemote();

      }
    });
  }

  /**
   * Package-private so that InspectorManager.update can refresh from the server without rereading
   * the asset.
   */
  void loadRemote() {
    WhiteListCall call = this.mClient.getWhiteList();

    call.enqueue(new BizCallback<WhiteListResp>() {
      @Override
      public void onException(Throwable e) {
        StringBuilder sb = new StringBuilder();
        sb.append("loadConfig() onError=");
        sb.append(e.getMessage());
        LogUtil.i("ConfigRepository", sb.toString());

      }

      @Override
      public void onResult(WhiteListResp config) {
        StringBuilder sb = new StringBuilder();
        sb.append("loadConfig() mConfig=");
        sb.append(config);
        LogUtil.i("ConfigRepository", sb.toString());
        // A null result leaves the current config as it is; errors also only log, which keeps the
        // local copy.
        if (config != null) {
          InspectorManager.getInstance().updateWhiteList(true, config);
        }

      }
    });
  }
}
