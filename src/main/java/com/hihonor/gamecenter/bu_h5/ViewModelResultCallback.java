/*
 * Kotlin one-argument function that routes a request result to one of four static
 * GCWebViewDataViewModel handlers. It passes the stored view model and listener along with the
 * result. The selector given at construction picks the handler, and whatever that handler returns
 * is returned from invoke. Both constructors fill the same three fields and differ only in
 * argument order.
 */
package com.hihonor.gamecenter.bu_h5;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;
import com.hihonor.gamecenter.base_net.response.VipImageResp;
import com.hihonor.gamecenter.bu_h5.listener.OnViewModelListListener;

import kotlin.jvm.functions.Function1;

public final class ViewModelResultCallback implements Function1 {

  public final int getSelector;

  public final GCWebViewDataViewModel viewModel;

  public final OnViewModelListListener listener;

  public ViewModelResultCallback(GCWebViewDataViewModel viewModel, OnViewModelListListener listener,
      int i) {
    this.getSelector = i;
    this.viewModel=viewModel;
    this.listener=listener;
  }

  /**
   * Same result as the other constructor; only the order of the view model and listener arguments
   * is swapped.
   */
  public ViewModelResultCallback(OnViewModelListListener listener, GCWebViewDataViewModel viewModel, int i) {
    this.getSelector = i;
    this.listener=listener;
    this.viewModel=viewModel;
  }

  @Override
  public final Object invoke(Object a) {
    int i = getSelector;
    GCWebViewDataViewModel viewModel = this.viewModel;
    OnViewModelListListener listener = this.listener;
    // Selectors 0 to 2 expect a VipImageResp, for the auto-add, manual-add and recognition
    // handlers. Any other selector treats the value as a RequestErrorException. A mismatched type
    // throws ClassCastException.
    switch(i){
      case 0:
        return GCWebViewDataViewModel$autoAddGrowImage$1.onAutoAddGrowResponse(viewModel,listener, (VipImageResp) a);
      case 1:
        return GCWebViewDataViewModel$manualAddGrowImage$1.dispatchManualAddGrowResult(viewModel,listener, (VipImageResp) a);
      case 2:
        return GCWebViewDataViewModel$recognition$1.onRecognitionResult(viewModel,listener, (VipImageResp) a);
      default:
        return GCWebViewDataViewModel.onVipParticipateError(viewModel,listener, (RequestErrorException) a);
    }
  }
}
