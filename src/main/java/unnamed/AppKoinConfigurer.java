/*
 * Wraps a GameCenterApplication as a Kotlin Function1 that passes the KoinApplication it receives
 * to the application's configureKoin and returns that call's result.
 */
package unnamed;

import com.hihonor.gamecenter.app.GameCenterApplication;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

public final class AppKoinConfigurer implements Function1 {
    public final GameCenterApplication value;

    public AppKoinConfigurer(GameCenterApplication gameCenterApplication) {
        this.value = gameCenterApplication;
    }

    @Override
    public final Object invoke(Object obj) {
        return GameCenterApplication.configureKoin(this.value, (KoinApplication) obj);
    }
}
