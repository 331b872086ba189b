package com.hihonor.gamecenter.boot.export

import android.app.Activity
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import com.hihonor.gamecenter.base_net.data.UserInfoBean
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider

/**
 * 账号服务与账号信息的单例入口，所有调用都转发给通过 Koin 获取的实现。
 */
object AccountManager : IAccountServiceContext, IAccountInfoProvider {

    /**
     * Resolved once, when the object is first accessed. IAccountServiceContext must already be
     * registered in Koin by then, or the object's initialization throws.
     */
    private val accountService: IAccountServiceContext = getAccountService()

    /**
     * Same timing rule as above. Both implementations are resolved together on first access, even
     * if a caller only needs one of them.
     */
    private val accountInfoProvider: IAccountInfoProvider = getAccountInfoProvider()

    /**
     * 账号服务初始化。
     */
    override suspend fun initialize() {
        // Lifecycle, login state, account queries, clearing and token refresh go to
        // accountService. Guardian verification and profile getters go to accountInfoProvider.
        accountService.initialize()
    }

    /**
     * 发起监护人验证。
     * @param activity 发起验证的 Activity
     */
    override fun verifyGuardian(activity: Activity) {
        accountInfoProvider.verifyGuardian(activity)
    }

    /**
     * 获取账号访问令牌。
     * @return 当前 accessToken
     */
    override fun getAccessToken(): String = accountInfoProvider.getAccessToken()

    /**
     * 获取账户出生日期。
     * @return 出生日期或 null
     */
    override fun getAccountBirthDate(): String? = accountInfoProvider.getAccountBirthDate()

    /**
     * 获取社区用户资料。
     * @return 当前用户的社区资料或 null
     */
    override fun getCommunityUserInfo(): CommunityUserInfoBean? = accountInfoProvider.getCommunityUserInfo()

    /**
     * 获取国家码。
     * @return 国家码
     */
    override fun getCountryCode(): String = accountInfoProvider.getCountryCode()

    /**
     * 获取 GRS 使用的国家码。
     * @return GRS 国家码
     */
    override fun getGRSCountryCode(): String = accountInfoProvider.getGRSCountryCode()

    /**
     * 获取账号 AT。
     * @return 当前 Token
     */
    override fun getHonorIdAccountAT(): String = accountInfoProvider.getHonorIdAccountAT()

    /**
     * 获取 UUID。
     * @return UUID
     */
    override fun getUUID(): String = accountInfoProvider.getUUID()

    /**
     * 返回当前用户的头像 URL。
     * @return 头像链接
     */
    override fun getUserAvatarUrl(): String = accountInfoProvider.getUserAvatarUrl()

    /**
     * 获取用户账号绑定的国家代码。
     * @return 国家代码
     */
    override fun getUserCountryCode(): String = accountInfoProvider.getUserCountryCode()

    /**
     * 获取当前账户用户 ID。
     * @return 用户 ID
     */
    override fun getUserId(): String = accountInfoProvider.getUserId()

    /**
     * 读取用户信息对象。
     * @return 用户信息或 null
     */
    override fun getUserInfo(): UserInfoBean? = accountInfoProvider.getUserInfo()

    /**
     * 返回当前用户的昵称。
     * @return 用户昵称
     */
    override fun getUserNickName(): String = accountInfoProvider.getUserNickName()

    /**
     * 判断当前账号是否为青少年账号。
     * @return 是否为青少年账号
     */
    override suspend fun isAdolescentAccount() = accountInfoProvider.isAdolescentAccount()

    /**
     * 判断是否为儿童账号。
     * @return 是否为儿童账号
     */
    override suspend fun isKidsAccount() = accountInfoProvider.isKidsAccount()

    /**
     * 获取当前的账号登录状态字符串。
     * @return 登录状态描述
     */
    override fun getLoginState(): String = accountService.getLoginState()

    /**
     * 判断账号是否已经登录。
     * @return 是否已登录
     */
    override fun isLoggedIn(): Boolean = accountService.isLoggedIn()

    /**
     * 查询账号信息。
     * @param reLoad 是否需要重新请求最新账号信息
     * @return 账号信息 JSONObject
     */
    override suspend fun queryAccountInfo(reLoad: Boolean) = accountService.queryAccountInfo(reLoad)

    /**
     * 获取云账号对象。
     * @return 当前云账号
     */
    override suspend fun getCloudAccount() = accountService.getCloudAccount()

    /**
     * 清理账号相关缓存。
     */
    override fun clearAccount() = accountService.clearAccount()

    /**
     * 校验当前账号是否可用。
     */
    override fun isAccountValid(): Boolean = accountService.isAccountValid()

    /**
     * 刷新访问 Token。
     */
    override suspend fun refreshAccessToken() = accountService.refreshAccessToken()
}
