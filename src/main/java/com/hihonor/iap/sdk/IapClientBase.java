package com.hihonor.iap.sdk;

import android.content.Context;

/**
 * Holds the application context that every call is made with.
 */
public abstract class IapClientBase implements IapClient {

  protected final Context context;

  protected IapClientBase(Context context) {
    this.context = context.getApplicationContext();
  }
}
