/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.handler;

public interface LoginStateCallback {
    void result(boolean isLogin, int level);

    /** The account service did not answer in time. */
    default void timeout() {
    }
}
