/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the hooks the
 * code calls do no measuring and hand on to the real call where they wrap one. */
package com.networkbench.agent.impl.instrumentation;

/** One measured request: the stand-in keeps nothing. */
public class NBSTransactionState {
    public void setErrorCode(int errorCode, String message) {
    }

    public void setStatusCode(int statusCode) {
    }
}
