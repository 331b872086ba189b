/*
 * Holds the community account data in a lazily created singleton and turns changes to it into
 * login-state events on XEventBus. Callers store a CommunityUserInfoBean and then call login. That
 * reports full login when the bean has a user id and a server error otherwise, while
 * clearAccountData reports not logged in. sendLoginStatus posts only when the status differs from
 * the last one posted, so repeated calls with the same outcome post nothing.
 */
package com.hihonor.bu_community.net.login

import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.com_eventbus.XEventBus

/**
 * 论坛账号信息管理类
 */
class CommunityUserInfoManager private constructor() {


    var fullLoginResponseBean: CommunityUserInfoBean? = null
    var lastLoginStateBean: LoginStatusBean? = null

    var autoHotForums = "1"

    companion object {
        private const val TAG = "ThirdAccountManager"

        val instance: CommunityUserInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommunityUserInfoManager()
        }

        /**
         * 是否是本人
         *
         * @param userId 待验证用户id
         */
        fun isUserSelf(userId: String): Boolean {
            // With no account data getUserId is null, which never equals the non-null userId, so
            // this returns false when logged out.
            return userId == instance.getUserId()
        }
    }

    private fun sendLoginStatus(status: Int) {
        // For example, two login calls in a row with a user id post STATUS_FULL_LOGIN once; the
        // second sees status 1 cached and sends nothing.
        if (lastLoginStateBean == null || lastLoginStateBean?.status != status) {
            lastLoginStateBean = LoginStatusBean(status)
            XEventBus.post("community_login_state", lastLoginStateBean)
        }
    }

    fun clearAccountData() {
        fullLoginResponseBean = null
        sendLoginStatus(LoginStatusBean.STATUS_NOT_LOGIN)
    }

    fun getUserId() = fullLoginResponseBean?.userId

    fun login() {
        // When the community is hidden, no event is posted and lastLoginStateBean keeps its old
        // value.
        if (BaseConfigMonitor.isHideCommunity()) {
            return
        }
        if (getUserId() == null) {
            sendLoginStatus(LoginStatusBean.SERVER_ERROR)
        } else {
            sendLoginStatus(LoginStatusBean.STATUS_FULL_LOGIN)
        }
    }

    /**
     * 登录状态实体
     *
     * @property status 登录状态
     */
    class LoginStatusBean(var status: Int) {

        fun isLogin(): Boolean {
            return status == STATUS_FULL_LOGIN
        }

        companion object {
            /**
             * 未登录
             */
            const val STATUS_NOT_LOGIN = 0

            /**
             * 已登录
             */
            const val STATUS_FULL_LOGIN = 1

            /**
             * 认证失败
             */
            const val AUTHENTICATION_FAILURE = 1006

            /**
             * 服务器错误
             */
            const val SERVER_ERROR = 1007
        }
    }

    /**
     * 账号登录登出状态改变
     *
     * @property action 登录状态
     */
    class AccountAction(var action: Int) {
        companion object {
            /**
             * 登录中
             */
            const val ACTION_LOGGING = 0x01

            /**
             * 登出
             */
            const val ACTION_LOGOUT = 0x02

            /**
             * 登录结束
             */
            const val ACTION_LOGIN_END = 0x03
        }
    }
}
