/* Stand-in for the push SDK (com.hihonor.push), which no registry serves: push is not rebuilt,
 * so this device reports no push support and hands out no token. */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private long msgId;
    private String data;

    public long getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
