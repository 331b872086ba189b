/*
 * Turns each public API call into a message for the remote service and queues it. Each call builds
 * an IapMessage from a fixed message name, a header bundle and a request bundle. It wraps that
 * message in an IAPApiTask, or in a CreateProductOrderIntentTask for the order-intent calls, and
 * returns the Task that TaskDispatcher.INSTANCE.submit hands back. Overloads without a
 * ProviderInfo identify the caller through buildBundle; those with one take package, app id and cp
 * id from it through buildProviderBundle. The two launchPayFlow overloads skip the dispatcher and
 * start an activity instead.
 */
package com.hihonor.iap.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hihonor.iap.framework.aidl.IapMessage;
import com.hihonor.iap.framework.utils.DeviceUtilForIapSdk;
import com.hihonor.iap.framework.utils.Transform;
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
import com.hihonor.iap.sdk.tasks.task.CreateProductOrderIntentTask;
import com.hihonor.iap.sdk.tasks.task.IAPApiTask;
import com.hihonor.iap.sdk.utils.ConfigUtil;

/**
 * Api客户端实现类
 */
public final class ApiClientImpl extends IapClientBase {

  public ApiClientImpl(Context context) {
    // The context is kept by IapClientBase; every method here reads it as this.context.
    super(context);
  }

  @Override
  public Task<ProductIntentDirectResult> createPurchaseIntentDirect(ProductIntentDirectReq req) {
    // Same pattern as each submit below: only the message name, task class and bundles differ.
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<ProductIntentDirectResult>(
            this.context,
            new IapMessage(
                "msg_create_purchase_intent_direct",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public Task<ProductOrderIntentResult> createProductOrderIntent(ProductOrderIntentReq req) {
    // Uses CreateProductOrderIntentTask rather than IAPApiTask, so that class handles the
    // response.
    return TaskDispatcher.INSTANCE.submit(
        new CreateProductOrderIntentTask(
            this.context,
            new IapMessage(
                "msg_create_product_order_intent",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public Task<ProductOrderIntentResult> createProductOrderIntentWithPrice(
      ProductOrderIntentWithPriceReq req) {
    // Same task class as createProductOrderIntent, but with a different message name and the
    // with-price request.
    return TaskDispatcher.INSTANCE.submit(
        new CreateProductOrderIntentTask(
            this.context,
            new IapMessage(
                "msg_create_product_order_with_price_intent",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public void launchPayFlow(Activity activity, ProductOrderIntentReq req, IapClient.QuickPayCallback callback) {
    // Bypasses the dispatcher: the header and body bundles travel as the iap_header and iap_body
    // extras of an implicit intent, which PayActivity.launch receives together with the request
    // and callback.
    Intent intent = new Intent();
    intent.setAction("com.hihonor.iap.IAPPURCHASE_TOKEN_ACTIVITY");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    Bundle headerBundle = buildBundle();
    intent.putExtra("iap_header", headerBundle);
    Bundle requestBundle = buildRequestBundle(req);
    intent.putExtra("iap_body", requestBundle);
    PayActivity.launch(activity, intent, req, callback);
  }

  @Override
  public void launchPayFlow(
    Activity activity, ProductOrderIntentWithPriceReq req, IapClient.QuickPayCallback callback) {
    // Identical to the other launchPayFlow apart from the request type.
    Intent intent = new Intent();
    intent.setAction("com.hihonor.iap.IAPPURCHASE_TOKEN_ACTIVITY");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    Bundle headerBundle = buildBundle();
    intent.putExtra("iap_header", headerBundle);
    Bundle requestBundle = buildRequestBundle(req);
    intent.putExtra("iap_body", requestBundle);
    PayActivity.launch(activity, intent, req, callback);
  }

  @Override
  public Task<IsEnvReadyResult> checkEnvReady() {
    // There is no request object, so the body is an empty Bundle rather than one from
    // buildRequestBundle.
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<IsEnvReadyResult>(
            this.context,
            new IapMessage("msg_check_env_ready",
                buildBundle(),
                new Bundle())));
  }

  @Override
  public Task<ProductInfoResult> getProductInfo(ProductInfoReq req) {
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<ProductInfoResult>(
            this.context,
            new IapMessage(
                "msg_get_product_info",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public Task<ConsumeResult> consumeProduct(ConsumeReq req) {
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<ConsumeResult>(
            this.context,
            new IapMessage(
                "msg_consume_product",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
    // obtainOwnedPurchases and obtainOwnedPurchaseRecord share request and result types and differ
    // only in the message name.
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<OwnedPurchasesResult>(
            this.context,
            new IapMessage(
                "msg_get_owned_purchased",
                buildBundle(),
                buildRequestBundle(req))));
  }

  @Override
  public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(
    OwnedPurchasesReq req) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<OwnedPurchasesResult>(
        this.context,
        new IapMessage(
          "msg_get_owned_purchase_record",
          buildBundle(),
          buildRequestBundle(req))));
  }

  @Override
  public Task<Object> cancelSubscriptionProduct(CancelSubscriptionResultReq req) {
    // Typed Task<Object>, so no specific result bean is bound here.
    return TaskDispatcher.INSTANCE.submit(
        new IAPApiTask<Object>(
            this.context,
            new IapMessage(
                "msg_cancel_subscription_product",
                buildBundle(),
                buildRequestBundle(req)))
    );
  }

  /**
   * 构建消息头
   *
   * @return 消息头
   */
  public Bundle buildBundle() {
    Bundle header = new Bundle();
    // A non-empty name from Iap.getQuickPackageName() replaces context.getPackageName() in
    // x-iap-packageName; only an empty or null one falls back.
    String realPackageName = Iap.getQuickPackageName();
    if (TextUtils.isEmpty(realPackageName)) {
      realPackageName = context.getPackageName();
    }

    header.putString("x-iap-packageName", realPackageName);
    // Version name, version code, app id and cp id all come from Iap static getters for this
    // context.
    header.putString("x-iap-sdkVersionName", Iap.getSDKVersionName(context));
    // honorDevice为1表示内部core
    if (ConfigUtil.isInsideCoreExist(context) && DeviceUtilForIapSdk.isHonorNewPhone()) {
      header.putString("x-iap-honorDevice", "1");
    } else {
      header.putString("x-iap-honorDevice", "0");
    }
    header.putInt("x-iap-sdkVersionCode", Iap.getSDKVersionCode(context));
    header.putString("x-iap-appid", Iap.getAppId(context));
    header.putString("x-iap-cpid", Iap.getCpId(context));
    // Reads the traceId that ApiResultCallback stores from each result bundle, so a request
    // carries the trace of the latest response.
    header.putString("traceId", ConfigUtil.getTRACEID());
    return header;
  }

  public Bundle buildRequestBundle(@Nullable Object request) {
    // A new Bundle on each call, so no body is shared between messages.
    Bundle requestBundle = new Bundle();
    // A null request gives an empty bundle with no message_body_data key; otherwise the bean is
    // flattened by Transform.beanToMap and stored as a Serializable.
    if (request != null) {
      requestBundle.putSerializable("message_body_data", Transform.beanToMap(request));
    }
    return requestBundle;
  }

  @Override
  public Task<IsEnvReadyResult> checkEnvReady(ProviderInfo info) {
    // The ProviderInfo overloads mirror those above and change only the header builder.
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<IsEnvReadyResult>(
        this.context,
        new IapMessage("msg_check_env_ready",
          buildProviderBundle(info),
          new Bundle())));
  }

  @Override
  public Task<Object> cancelSubscriptionProduct(CancelSubscriptionResultReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<Object>(
        this.context,
        new IapMessage(
          "msg_cancel_subscription_product",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<ConsumeResult> consumeProduct(ConsumeReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<ConsumeResult>(
        this.context,
        new IapMessage(
          "msg_consume_product",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<ProductOrderIntentResult> createProductOrderIntent(ProductOrderIntentReq req,
                                                                 ProviderInfo info) {
    // Same CreateProductOrderIntentTask as the overload without info; only the header differs.
    return TaskDispatcher.INSTANCE.submit(
      new CreateProductOrderIntentTask(
        this.context,
        new IapMessage("msg_create_product_order_intent",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<ProductOrderIntentResult> createProductOrderIntentWithPrice(
    ProductOrderIntentWithPriceReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new CreateProductOrderIntentTask(
        this.context,
        new IapMessage(
          "msg_create_product_order_with_price_intent",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<ProductInfoResult> getProductInfo(ProductInfoReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<ProductInfoResult>(
        this.context,
        new IapMessage(
          "msg_get_product_info",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<OwnedPurchasesResult> obtainOwnedPurchaseRecord(
    OwnedPurchasesReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<OwnedPurchasesResult>(
        this.context,
        new IapMessage(
          "msg_get_owned_purchase_record",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  @Override
  public Task<OwnedPurchasesResult> obtainOwnedPurchases(
      OwnedPurchasesReq req, ProviderInfo info) {
    return TaskDispatcher.INSTANCE.submit(
      new IAPApiTask<OwnedPurchasesResult>(
        this.context,
        new IapMessage("msg_get_owned_purchased",
          buildProviderBundle(info),
          buildRequestBundle(req))));
  }

  /**
   * 构建消息头
   *
   * @param info 提供方信息
   * @return 消息头
   */
  public Bundle buildProviderBundle(ProviderInfo info) {
    Bundle header = new Bundle();
    // With a null info the package, appid and cpid keys are absent rather than empty, and unlike
    // buildBundle there is no fallback to the app's own package name.
    if (info != null) {
      header.putString("x-iap-packageName", info.getPackageName());
      header.putString("x-iap-appid", info.getAppid());
      header.putString("x-iap-cpid", info.getCpid());
    }
    // SDK version, device flag and traceId still come from this app, as in buildBundle, whatever
    // the provider info says.
    header.putString("x-iap-sdkVersionName", Iap.getSDKVersionName(context));
    // honorDevice为1表示内部core
    if (ConfigUtil.isInsideCoreExist(context) && DeviceUtilForIapSdk.isHonorNewPhone()) {
      header.putString("x-iap-honorDevice", "1");
    } else {
      header.putString("x-iap-honorDevice", "0");
    }
    header.putInt("x-iap-sdkVersionCode", Iap.getSDKVersionCode(context));
    header.putString("traceId", ConfigUtil.getTRACEID());
    return header;
  }

}
