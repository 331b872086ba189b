/*
 * Receives the result of a URL query callback; on success it checks whether the returned address
 * starts with "http", and both callbacks end by throwing.
 */
package com.hihonor.hm.http.grs;

import com.hihonor.framework.network.grs.IQueryUrlCallBack;

class GrsQueryCallBack implements IQueryUrlCallBack {

    @Override
    public final void onCallBackSuccess(final String grsUrl) {
        // urls without a scheme get the https prefix
        if (!grsUrl.startsWith("http")) {
            "https://".concat(grsUrl);
        }
        throw null;
    }

    @Override
    public final void onCallBackFail(final int requestErrorCode) {
        throw null;
    }
}
