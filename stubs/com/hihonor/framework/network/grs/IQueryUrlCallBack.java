/* Stand-in for the route lookup client (com.hihonor.framework GRS), which no registry serves: the
 * route service is not rebuilt, so no route is known; the issue country comes from the locale. */
package com.hihonor.framework.network.grs;

public interface IQueryUrlCallBack {
    void onCallBackSuccess(String url);

    void onCallBackFail(int errorCode);
}
