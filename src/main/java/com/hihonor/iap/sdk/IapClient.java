/*
 * Declares the payment calls a client makes. Each query or order call returns a Task that later
 * holds a result of the named type. Most of these calls also come in a second form that takes a
 * ProviderInfo. The launchPayFlow pair returns nothing and takes a QuickPayCallback instead.
 */
package com.hihonor.iap.sdk;

import android.app.Activity;

import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.CancelSubscriptionResultReq;
import com.hihonor.iap.sdk.bean.ConsumeReq;
import com.hihonor.iap.sdk.bean.ConsumeResult;
import com.hihonor.iap.sdk.bean.IsEnvReadyResult;
import com.hihonor.iap.sdk.bean.OwnedPurchasesReq;
import com.hihonor.iap.sdk.bean.OwnedPurchasesResult;
import com.hihonor.iap.sdk.bean.ProductInfoReq;
import com.hihonor.iap.sdk.bean.ProductInfoResult;
import com.hihonor.iap.sdk.bean.ProductIntentDirectReq;
import com.hihonor.iap.sdk.bean.ProductIntentDirectResult;
import com.hihonor.iap.sdk.bean.ProductOrderIntentReq;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;
import com.hihonor.iap.sdk.bean.ProductOrderIntentWithPriceReq;
import com.hihonor.iap.sdk.bean.ProviderInfo;
import com.hihonor.iap.sdk.tasks.Task;

/**
 * 支付客户端
 */
public interface IapClient {

  /**
   * Returns the result wrapped in a Task instead of blocking, as every call here except
   * launchPayFlow does.
   */
  Task<ProductIntentDirectResult> createPurchaseIntentDirect(ProductIntentDirectReq req);

  Task<ProductOrderIntentResult> createProductOrderIntent(ProductOrderIntentReq req);

  Task<ProductOrderIntentResult> createProductOrderIntentWithPrice(ProductOrderIntentWithPriceReq req);

  /**
   * This call has no return value, so the QuickPayCallback is the only failure channel this
   * interface provides for it.
   */
  void launchPayFlow(Activity activity, ProductOrderIntentReq req, QuickPayCallback callback);

  void launchPayFlow(Activity activity, ProductOrderIntentWithPriceReq req, QuickPayCallback callback);

  /**
   * This overload and checkEnvReady(ProviderInfo) share a result type and differ only in the extra
   * argument, a pattern that repeats for the other ProviderInfo overloads below.
   */
  Task<IsEnvReadyResult> checkEnvReady();

  Task<ProductInfoResult> getProductInfo(ProductInfoReq req);

  Task<ConsumeResult> consumeProduct(ConsumeReq req);

  Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

  Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req);

  /**
   * The Task's type is Object, so no typed result is declared for a cancellation.
   */
  Task<Object> cancelSubscriptionProduct(CancelSubscriptionResultReq req);

  Task<IsEnvReadyResult> checkEnvReady(ProviderInfo info);

  Task<Object> cancelSubscriptionProduct(CancelSubscriptionResultReq req, ProviderInfo info);

  Task<ConsumeResult> consumeProduct(ConsumeReq req, ProviderInfo info);

  Task<ProductOrderIntentResult> createProductOrderIntent(ProductOrderIntentReq req, ProviderInfo info);

  Task<ProductOrderIntentResult> createProductOrderIntentWithPrice(ProductOrderIntentWithPriceReq req,
      ProviderInfo info);

  Task<ProductInfoResult> getProductInfo(ProductInfoReq req, ProviderInfo info);

  Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(OwnedPurchasesReq req, ProviderInfo info);

  Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req, ProviderInfo info);

  /**
   * Told when the payment page of a pay flow could not be opened.
   */
  interface QuickPayCallback {
    /**
     * The failure comes as an ApiException, the same type TaskDispatcher uses to fail queued
     * calls.
     */
    void onFailure(ApiException exception);
  }
}
