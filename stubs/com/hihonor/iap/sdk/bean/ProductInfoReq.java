/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.bean;

import java.util.List;

public class ProductInfoReq {
    private int productType;
    private List<String> productIds;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
