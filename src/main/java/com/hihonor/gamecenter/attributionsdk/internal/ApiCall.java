/*
 * Contract for a request that runs synchronously through execute or asynchronously through
 * enqueue, and that can be cancelled.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import com.hihonor.gamecenter.attributionsdk.net.api.ApiResult;

public interface ApiCall<RESP> {
    void cancel();

    void enqueue(ResultCallback2<RESP> callback);

    ApiResult<RESP> execute();

    boolean isCanceled();

    boolean isExecuted();
}
