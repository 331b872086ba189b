/*
 * Receives the outcome of an in-app-purchase SDK task and forwards it to a BusinessDispatcher
 * callback. Along with the outcome it passes the message handler, request id, request data and
 * registry captured when the listener was built. One object serves as both success and failure
 * listener. onSuccess names kinds 0, 2, 4 and 6, onFailure names kinds 1, 3, 5 and 7, and any kind
 * a method does not name falls to that method's product-info branch. Every branch passes handler,
 * request id, request data and registry in that order, followed by the result or exception.
 */
package unnamed;

import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.BusinessDispatcher;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.BusinessMessageHandler;
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.BusinessRegistry;
import com.hihonor.iap.framework.data.ApiException;
import com.hihonor.iap.sdk.bean.ConsumeResult;
import com.hihonor.iap.sdk.bean.OwnedPurchasesResult;
import com.hihonor.iap.sdk.bean.ProductInfoResult;
import com.hihonor.iap.sdk.tasks.OnFailureListener;
import com.hihonor.iap.sdk.tasks.OnSuccessListener;

public final class BusinessResultListener implements OnSuccessListener, OnFailureListener {
    public final BusinessMessageHandler handler;
    /**
     * Identifies the request; every dispatcher callback receives it as its second argument.
     */
    public final String requestId;
    public final String requestData;
    public final BusinessRegistry registry;
    /**
     * Read by both onSuccess and onFailure, which list different case values for it.
     */
    public final int kind;

    public BusinessResultListener(BusinessMessageHandler handler, String requestId, String requestData, BusinessRegistry registry, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.requestId = requestId;
        this.requestData = requestData;
        this.registry = registry;
    }

    @Override // com.hihonor.iap.sdk.tasks.OnFailureListener
    public final void onFailure(ApiException apiException) {
        int kind = this.kind;
        String str = this.requestId;
        BusinessMessageHandler businessMessageHandler = this.handler;
        BusinessRegistry businessRegistry = this.registry;
        String str2 = this.requestData;
        // Any kind other than 1, 3, 5 or 7, including an even one such as 0, reaches
        // onProductInfoFailure here.
        switch (kind) {
            case 1:
                BusinessDispatcher.onRequestFailure(businessMessageHandler, str, str2, businessRegistry, apiException);
                return;
            case 3:
                BusinessDispatcher.onOwnedPurchasesFailure(businessMessageHandler, str, str2, businessRegistry, apiException);
                return;
            case 5:
                BusinessDispatcher.onPurchaseRecordsFailure(businessMessageHandler, str, str2, businessRegistry, apiException);
                return;
            case 7:
                BusinessDispatcher.onConsumeFailure(businessMessageHandler, str, str2, businessRegistry, apiException);
                return;
            default:
                BusinessDispatcher.onProductInfoFailure(businessMessageHandler, str, str2, businessRegistry, apiException);
                return;
        }
    }

    @Override // com.hihonor.iap.sdk.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        String str = this.requestData;
        String str2 = this.requestId;
        BusinessMessageHandler businessMessageHandler = this.handler;
        BusinessRegistry businessRegistry = this.registry;
        // Kind 0 passes the result as a plain Object. Kinds 2 and 4 cast it to
        // OwnedPurchasesResult, kind 6 to ConsumeResult, and every other kind to
        // ProductInfoResult. The task's result type must therefore agree with kind, or the cast
        // throws.
        switch (kind) {
            case 0:
                BusinessDispatcher.onRequestSuccess(businessMessageHandler, str2, str, businessRegistry, obj);
                return;
            case 2:
                BusinessDispatcher.onOwnedPurchasesSuccess(businessMessageHandler, str2, str, businessRegistry, (OwnedPurchasesResult) obj);
                return;
            case 4:
                BusinessDispatcher.onPurchaseRecordsSuccess(businessMessageHandler, str2, str, businessRegistry, (OwnedPurchasesResult) obj);
                return;
            case 6:
                BusinessDispatcher.onConsumeSuccess(businessMessageHandler, str2, str, businessRegistry, (ConsumeResult) obj);
                return;
            default:
                BusinessDispatcher.onProductInfoSuccess(businessMessageHandler, str2, str, businessRegistry, (ProductInfoResult) obj);
                return;
        }
    }
}
