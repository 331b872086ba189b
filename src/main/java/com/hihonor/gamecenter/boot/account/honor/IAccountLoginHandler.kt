/*
 * Gives each of the four LoginHandler callbacks an empty default body, so an implementing object
 * overrides only the callbacks it needs and silently ignores the rest.
 */
package com.hihonor.gamecenter.boot.account.honor

import com.hihonor.cloudservice.common.internal.CloudAccount
import com.hihonor.cloudservice.common.internal.LoginHandler
import com.hihonor.honorid.core.helper.handler.ErrorStatus

interface IAccountLoginHandler:LoginHandler  {
    override fun onLogin(accounts: Array<CloudAccount>?, index: Int) {}
    override fun onLogout(accounts: Array<CloudAccount>?, index: Int) {}
    override fun onFinish(accounts: Array<CloudAccount>?) {}
    override fun onError(errStatus: ErrorStatus?) {}
}
