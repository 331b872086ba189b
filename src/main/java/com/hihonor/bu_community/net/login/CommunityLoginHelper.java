/*
 * Checks and starts community login: a user counts as logged in when the stored user id is
 * non-empty, and each login request runs on a newly started thread, so loginJudge returns false at
 * once without waiting.
 */
package com.hihonor.bu_community.net.login;

import com.dalrarix.router.utils.TextUtils;


public class CommunityLoginHelper {
    public static boolean isLogined() {
        return !TextUtils.isEmpty(CommunityUserInfoManager.Companion.getInstance().getUserId());
    }

    public static void login() {
        new Thread(CommunityLoginProxy::postCommunityLoginRequest).start();
    }

    public static boolean loginJudge() {
        if (isLogined()) {
            return true;
        }
        login();
        return false;
    }
}
