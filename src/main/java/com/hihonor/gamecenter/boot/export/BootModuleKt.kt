/*
 * Declares the two Koin modules that wire this layer: bootModule for the game-assistant and AMS
 * services plus the login, logout, login-state and account use cases, and accountModule for the
 * user API, account repository, account service and account info provider. The resolver helpers
 * below fill constructor arguments with get(), which looks up other definitions by type when an
 * instance is first requested. Any type a get() call needs must be loaded in the same Koin
 * container, or that request throws. getKoinInstance gives code outside Koin components access to
 * these same definitions.
 */
@file:JvmName("BootModuleKt")

package com.hihonor.gamecenter.boot.export

import com.hihonor.gamecenter.boot.account.IAccountService
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider
import com.hihonor.gamecenter.boot.account.core.AccountInfoProviderImpl
import com.hihonor.gamecenter.boot.account.core.AccountInfoRepositoryImpl
import com.hihonor.gamecenter.boot.account.core.AccountServiceImpl
import com.hihonor.gamecenter.boot.account.core.UserApiServiceImpl
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository
import com.hihonor.gamecenter.boot.account.repositry.IUserApiService
import com.hihonor.gamecenter.boot.ams.AmsServiceImpl
import com.hihonor.gamecenter.boot.ams.GameAssistantImpl
import com.hihonor.gamecenter.boot.ams.IAmsService
import com.hihonor.gamecenter.boot.ams.IGameAssistantService
import com.hihonor.gamecenter.boot.usercase.AccountInfoUseCase
import com.hihonor.gamecenter.boot.usercase.CheckLoginStateUseState
import com.hihonor.gamecenter.boot.usercase.RegisterAccountReceiverUseCase
import com.hihonor.gamecenter.boot.usercase.UserLoginUseCase
import com.hihonor.gamecenter.boot.usercase.UserLogoutUseCase
import com.hihonor.gamecenter.push.export.IPushService
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Built once when the file class is initialized; the definition lambdas inside do not run here,
 * only when an instance is first requested.
 */
val bootModule = defineBootModule()

private fun defineBootModule() = module {
    single<IGameAssistantService> { resolveGameAssistantService() }
    // Declared under the concrete type, so binds makes the one shared instance also resolvable as
    // IAmsService and IAmsServiceContext; without binds a lookup by either interface finds no
    // definition.
    single<AmsServiceImpl> {
        resolveAmsService()
    }.binds(arrayOf(IAmsService::class, IAmsServiceContext::class))
    // Factories build a new use case on every request, while the singles above are created once
    // per container and then shared.
    factory<CheckLoginStateUseState> { resolveCheckLoginStateUseCase() }
    factory<AccountInfoUseCase> { resolveAccountInfoUseCase() }
    factory<RegisterAccountReceiverUseCase> {
        resolveRegisterAccountReceiverUseCase()
    }
    factory<UserLoginUseCase> { resolveUserLoginUseCase() }
    factory<UserLogoutUseCase> { resolveUserLogoutUseCase() }
}

val accountModule = defineAccountModule()
private fun defineAccountModule() = module {
    single<IUserApiService> { resolveUserApiService() }
    single<IAccountInfoRepository> { resolveAccountInfoRepository() }
    // Same binds pattern as the AMS service: one AccountServiceImpl instance answers requests for
    // both IAccountServiceContext and IAccountService.
    single<AccountServiceImpl> {
        resolveAccountService()
    }.binds(arrayOf(IAccountServiceContext::class, IAccountService::class))
    single<IAccountInfoProvider> { resolveAccountInfoProvider() }
}

/**
 * Resolves an instance of [T] from Koin outside of any Koin component.
 */
inline fun <reified T : Any> getKoinInstance(): T {
    // Each call makes a throwaway KoinComponent; inject is lazy, so reading value does the lookup
    // in the global Koin context, which must already be started. Singles still return the same
    // shared instance.
    return object : KoinComponent {
        val value: T by inject()
    }.value
}

/**
 * The three get() calls resolve by the types of the AmsServiceImpl constructor parameters, so
 * changing those parameters changes which definitions must be loaded.
 */
private fun Scope.resolveAmsService(): AmsServiceImpl {
    return AmsServiceImpl(
        androidContext(),
        get(),
        get(),
        get(),
    )
}

private fun Scope.resolveGameAssistantService(): GameAssistantImpl {
    return GameAssistantImpl(
        androidContext(),
    )
}

private fun Scope.resolveCheckLoginStateUseCase(): CheckLoginStateUseState {
    return CheckLoginStateUseState(
        get(),
        get(),
    )
}

private fun Scope.resolveAccountInfoUseCase(): AccountInfoUseCase {
    return AccountInfoUseCase(
        get(),
        get(),
        get(),
    )
}

private fun Scope.resolveRegisterAccountReceiverUseCase(): RegisterAccountReceiverUseCase {
    return RegisterAccountReceiverUseCase(
        androidContext(),
    )
}

private fun Scope.resolveUserLoginUseCase(): UserLoginUseCase {
    return UserLoginUseCase(
        get(),
    )
}

private fun Scope.resolveUserLogoutUseCase(): UserLogoutUseCase {
    return UserLogoutUseCase(
        get(),
        get(),
    )
}

private fun Scope.resolveUserApiService(): IUserApiService {
    return UserApiServiceImpl()
}

private fun Scope.resolveAccountInfoRepository(): IAccountInfoRepository {
    return AccountInfoRepositoryImpl()
}

/**
 * androidApplication() fails unless the context given to Koin is an Application, unlike the
 * androidContext() used by the other resolvers.
 */
private fun Scope.resolveAccountService(): AccountServiceImpl {
    return AccountServiceImpl(
        androidApplication(),
        get(),
        get(),
    )
}

private fun Scope.resolveAccountInfoProvider(): IAccountInfoProvider {
    return AccountInfoProviderImpl(androidContext(), get(), get())
}
