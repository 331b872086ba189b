/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.sdk.bean;

public class ProductOrderIntentWithPriceReq {
    private int productType;
    private String productId;
    private String productName;
    private String bizOrderNo;
    private String developerPayload;
    private int needSandboxTest;
    private String currency;
    private long price;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public int getNeedSandboxTest() {
        return needSandboxTest;
    }

    public void setNeedSandboxTest(int needSandboxTest) {
        this.needSandboxTest = needSandboxTest;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }
}
