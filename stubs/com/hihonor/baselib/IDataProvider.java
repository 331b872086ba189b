/* Stand-in for the request base library of the remote-config SDK (com.hihonor.baselib), which no
 * registry serves: the request body types and the data-provider contract the host app fills in. */
package com.hihonor.baselib;

/** What the host hands the SDK: its HTTP client, the serialized body of a request and the header for a request code. */
public interface IDataProvider<T> {
    T providerClient();

    String providerBody(BaseReq baseReq);

    String providerHeader(int type);
}
