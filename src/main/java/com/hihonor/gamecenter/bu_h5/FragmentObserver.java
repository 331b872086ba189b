/*
 * Single Observer type used for three different LiveData observations of a JsWebViewFragment. The
 * selector fixed at construction picks which static fragment handler receives each new value. The
 * value is cast to the type that handler expects.
 */
package com.hihonor.gamecenter.bu_h5;

import androidx.lifecycle.Observer;

import com.hihonor.gamecenter.boot.export.event.AccountLoginEvent;

public final class FragmentObserver implements Observer {

  public final int getSelector;

  public final JsWebViewFragment fragment;

  public FragmentObserver(JsWebViewFragment fragment, int i) {
    this.getSelector = i;
    this.fragment=fragment;
  }

  @Override
  public final void onChanged(Object a) {
    int i = getSelector;
    JsWebViewFragment fragment = this.fragment;
    // Selector 0 passes a Boolean to the trial-data handler and 1 passes a Boolean to the
    // network-state handler. Any other selector passes an AccountLoginEvent. A value of another
    // type throws ClassCastException.
    switch(i){
      case 0:
        JsWebViewFragment$registerTrialDataObserver$1$1.onTrialDataUpdate(fragment,(Boolean) a);
        break;
      case 1:
        JsWebViewFragment.onNetConnectStateChanged(fragment,(Boolean) a);
        break;
      default:
        JsWebViewFragment.onAccountLoginEvent(fragment,(AccountLoginEvent) a);
        break;
    }
  }
}
