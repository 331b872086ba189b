/* Stand-in for the request base library of the remote-config SDK (com.hihonor.baselib), which no
 * registry serves: the request body types and the data-provider contract the host app fills in. */
package com.hihonor.baselib;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseReq {
    @Expose
    @SerializedName("terminalInfo")
    public TerminalInfo terminalInfo;
}
