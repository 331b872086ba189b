/*
 * Process-wide entry point for the config checks. init builds the client, prepares preferences and
 * starts the whitelist load; the whitelist then arrives through updateWhiteList, and getInspector
 * hands out checkers built from it. One observer can be told when the whitelist changes. init or
 * initv2 must run first, since checkIsBlack dereferences the client.
 */
package com.hihonor.config.inspector;

import android.content.Context;

import com.hihonor.baselib.IDataProvider;
import com.hihonor.config.ConfigClient;
import com.hihonor.config.api.BizCallback;
import com.hihonor.config.api.IBuryingPointApi;
import com.hihonor.config.api.IConfigHttpApi;
import com.hihonor.config.call.BuryingPointCall;
import com.hihonor.config.resp.WhiteListResp;
import com.hihonor.config.util.ConfigPreference;
import com.hihonor.config.util.LogUtil;

/**
 * @ClassName InspectorManager
 */
public class InspectorManager {
  private static final String TAG = "InspectorManager";
  private IBuryingPointApi mClient;
  private WhiteListResp mConfig;
  private ConfigRepository mConfigRepository;
  private Context mContext;
  private InspectorManager.WhiteListObserver mWhiteListObserver;

  private InspectorManager() {
  }

  public static InspectorManager getInstance() {
    // Holder idiom: the instance is created on first use, and JVM class initialization makes that
    // creation happen once.
    return InspectorManager.HOLDER.instance;
  }

  public void addWhiteListObserver(InspectorManager.WhiteListObserver observer) {
    // Holds a single observer; a later call replaces the earlier one.
    this.mWhiteListObserver = observer;
  }

  public void checkIsBlack(final String id, int type) {
    BuryingPointCall call = this.mClient.checkBlack(id, type);
    call.enqueue(new BizCallback<Boolean>() {
      @Override
      public void onException(Throwable e) {
        StringBuilder sb = new StringBuilder();
        sb.append("checkUuid() onException=");
        sb.append(e.getMessage());
        LogUtil.i("InspectorManager", sb.toString());

      }

      @Override
      public void onResult(Boolean black) {
        StringBuilder sb = new StringBuilder();
        sb.append("checkUuid() out=");
        sb.append(black);
        LogUtil.i("InspectorManager", sb.toString());
        // BuryingPointCall.postResult has already stored the same verdict before this callback
        // runs.
        ConfigPreference.putBlack(black, id);
      }
    });
  }

  public IInspector getInspector(int type) {
    // Until a whitelist is set, both types return null, even the burying point inspector, which
    // does not use the whitelist. Example: 0 gives a UrlInspector over the current URLs, 1 gives a
    // new BuryingPointInspector, and 2 gives null.
    if (this.mConfig == null) {
      return null;
    } else {
      if (type != 0) {
        return type != 1 ? null : new BuryingPointInspector();
      } else {
        return new UrlInspector(this.mConfig.getUrls());
      }
    }
  }

  public void init(Context context, IDataProvider<IConfigHttpApi> provider) {
    this.mContext = context;
    this.mClient = new ConfigClient(provider);
    ConfigPreference.init(this.mContext);
    this.mConfigRepository = new ConfigRepository(this.mContext, this.mClient);
    this.mConfigRepository.loadConfig();
  }

  /**
   * Skips the repository, so update does nothing and the whitelist stays unset until something
   * calls updateWhiteList, such as a getWhiteList call run directly.
   */
  public void initv2(Context context, IDataProvider<IConfigHttpApi> provider) {
    this.mContext = context;
    this.mClient = new ConfigClient(provider);
    ConfigPreference.init(this.mContext);
  }

  public void update() {
    ConfigRepository repository = this.mConfigRepository;
    if (repository != null) {
      repository.loadRemote();
    }

  }

  public void updateWhiteList(boolean fromRemote, WhiteListResp config) {
    // A null config is stored too, which makes getInspector return null again.
    this.mConfig = config;
    if (this.mWhiteListObserver != null) {
      this.mWhiteListObserver.onChanged(fromRemote);
    }

  }

  private static final class HOLDER {
    private static final InspectorManager instance = new InspectorManager();
  }

  public interface WhiteListObserver {
    void onChanged(boolean fromRemote);
  }
}
