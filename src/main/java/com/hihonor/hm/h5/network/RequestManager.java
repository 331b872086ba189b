package com.hihonor.hm.h5.network;

import com.hihonor.hm.networkkit.interfaces.INetworkClient;

import java.util.HashMap;

/**
 * RequestManager
 *
 */
public class RequestManager {
    /**
     * Default network client tag
     */
    public static final String DEFAULT_TAG = "DEFAULT";
    private final HashMap<String, INetworkClient> mClientMap = new HashMap<>();
    // baseUrl
    private String baseUrl;
    private IUnauthorizedJudge iUnauthorizedJudge;

    /**
     * Add okhttp config under the default tag, You need to manually call the addNetworkClient（注意这里建议在应用初始化时或首次使用网络能力时添加）
     *
     * @param networkClient networkClient config
     */
    public void addNetworkClient(INetworkClient networkClient) {
        mClientMap.put(DEFAULT_TAG, networkClient);
    }

    /**
     * Get okhttp config of the default tag
     *
     * @return INetworkClient
     */
    public INetworkClient getNetworkClient() {
        return mClientMap.get(DEFAULT_TAG);
    }

    /**
     * add okhttp config
     *
     * @param tag           client tag
     * @param networkClient networkClient config
     */
    public void addNetworkClient(String tag, INetworkClient networkClient) {
        mClientMap.put(tag, networkClient);
    }

    /**
     * get okhttp config
     *
     * @param tag client tag
     * @return INetworkClient
     */
    public INetworkClient getNetworkClient(String tag) {
        return mClientMap.get(tag);
    }

    /**
     * RequestManager单例
     *
     * @return RequestManager
     */
    public static RequestManager getInstance() {
        return InnerClass.sInstance;
    }

    /**
     * get baseUrl
     *
     * @return String
     */
    String getBaseUrl() {
        return baseUrl;
    }

    /**
     * get IUnauthorizedJudge, should set.
     *
     * @return IUnauthorizedJudge
     */
    public IUnauthorizedJudge getIUnauthorizedJudge() {
        return iUnauthorizedJudge;
    }

    /**
     * set baseUrl, should set
     *
     * @param baseUrl baseUrl
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * set the judge of Unauthorized
     *
     * @param iUnauthorizedJudge iUnauthorizedJudge
     */
    public void setIUnauthorizedJudge(IUnauthorizedJudge iUnauthorizedJudge) {
        this.iUnauthorizedJudge = iUnauthorizedJudge;
    }

    /**
     * check authentication result or not
     */
    public interface IUnauthorizedJudge {
        /**
         * check authentication result
         *
         * @param response http response body.
         * @return is Unauthorized
         */
        boolean isUnauthorized(String response);
    }

    /**
     * InnerClass
     */
    static class InnerClass {
        static RequestManager sInstance = new RequestManager();
    }
}
