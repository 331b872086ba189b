package com.hihonor.gamecenter.testing;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.dalrarix.router.GoRouter;
import com.hihonor.gamecenter.broadcastreceiver.BroadCastReceiversManager;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test helper: on a device GameCenterApplication starts once per process and keeps process-wide state in
 * singletons (Koin, the broadcast receivers manager, the router's application). Robolectric starts a new
 * application for every test in one JVM, so this rule hands that state to each test's application as a new
 * process would have it: the router starts pages from it, its receivers are unregistered from it at the end,
 * and its Koin stops so that the next application can start its own.
 */
public class AppProcessRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        Field routerApp = GoRouter.class.getDeclaredField("b");
        routerApp.setAccessible(true);
        if (routerApp.get(null) != null) { // set once, when the router first starts and loads its routes
            routerApp.set(null, RuntimeEnvironment.getApplication());
        }
    }

    @Override
    protected void after() {
        Application app = RuntimeEnvironment.getApplication();
        BroadCastReceiversManager manager = BroadCastReceiversManager.Companion.getInstance();
        try {
            for (Field field : BroadCastReceiversManager.class.getDeclaredFields()) {
                if (BroadcastReceiver.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    BroadcastReceiver receiver = (BroadcastReceiver) field.get(manager);
                    if (receiver != null) {
                        // the first application registered them; the application's onTerminate unregisters them from this one
                        app.registerReceiver(receiver, new IntentFilter(), android.content.Context.RECEIVER_NOT_EXPORTED);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        GlobalContext.INSTANCE.stopKoin();
    }
}
