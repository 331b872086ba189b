/*
 * Serves as both the success and the failure listener for a product-order intent request. It
 * carries the dispatcher, registry, request key and two strings so that the outcome can be
 * forwarded to BusinessDispatcher. On success, a ProductOrderIntentResult goes to a price or Pms
 * pay-activity forwarder. On failure, the ApiException goes to a price or Pms failure forwarder,
 * and kind decides which of each applies.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.BusinessDispatcher;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.BusinessRegistry;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.ProductOrderIntentResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

public final class ProductOrderCallback2 implements OnSuccessListener, OnFailureListener {

    // selects which dispatcher callback handles the result
    public final int kind;
    public final BusinessDispatcher dispatcher;
    public final String requestKey;
    public final BusinessRegistry registry;
    public final String extraInfo;
    public final String extraData;

    /**
     * Fixes kind 3, which reaches the default branch of both callbacks. That means the Pms pay
     * activity runs on success and price failure forwarding runs on failure.
     */
    public ProductOrderCallback2(BusinessDispatcher dispatcher, String requestKey, BusinessRegistry registry, String extraInfo,
            String extraData) {
        this.kind = 3;
        this.dispatcher = dispatcher;
        this.requestKey = requestKey;
        this.registry = registry;
        this.extraInfo = extraInfo;
        this.extraData = extraData;
    }

    public ProductOrderCallback2(BusinessRegistry registry, String requestKey, BusinessDispatcher dispatcher, String extraInfo,
            String extraData, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.requestKey = requestKey;
        this.dispatcher = dispatcher;
        this.extraInfo = extraInfo;
        this.extraData = extraData;
    }

    @Override
    public final void onFailure(ApiException apiException) {
        // Kind 1 forwards to the Pms failure handler and every other kind to the price one.
        // onSuccess instead maps kind 0 to price and the rest to Pms, so success/failure targets
        // pair up as follows: kind 0 gives price/price, kind 1 gives Pms/Pms and kind 3 gives
        // Pms/price.
        switch (this.kind) {
            case 1:
                {
                    BusinessRegistry registry = this.registry;
                    String requestKey = this.requestKey;
                    BusinessDispatcher.forwardPmsProductOrderIntentFailure(this.dispatcher, requestKey, registry, this.extraInfo, this.extraData, apiException);
                    return;
                }
            default:
                BusinessDispatcher.forwardPriceProductOrderIntentFailure(this.dispatcher, this.requestKey, this.registry, this.extraInfo, this.extraData, apiException);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                BusinessDispatcher.forwardPricePayActivity(this.registry, this.requestKey, this.dispatcher, this.extraInfo, this.extraData, (ProductOrderIntentResult) result);
                return;
            default:
                BusinessDispatcher.forwardPmsPayActivity(this.registry, this.requestKey, this.dispatcher, this.extraInfo, this.extraData, (ProductOrderIntentResult) result);
                return;
        }
    }
}
