package com.hihonor.gamecenter.testing;

import com.dalrarix.router.GoRouter;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.gamecenter.broadcastreceiver.BroadCastReceiversManager;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;

import org.koin.core.context.GlobalContext;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Test helper: a device starts GameCenterApplication once per process, but Robolectric makes a new
 * application for each test in one JVM. After each test (Robolectric calls every ShadowProvider's reset)
 * the process-wide state that the application's start sets up is cleared as a new process would have it:
 * the Koin that attachBaseContext starts, the receivers that onCreate registers (held by
 * BroadCastReceiversManager.instance, which onTerminate unregisters from its own application), and the
 * router's application (GoRouter starts cards without a context from it; GoRouterHelper inits it once),
 * and the activities ActivityManagerHelper counts, and the installer's task runner (PackageProcessListManager starts
 * each install/uninstall with the context it was first given).
 */
public class AppProcessReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        GlobalContext.INSTANCE.stopKoin();
        ActivityManagerHelper.INSTANCE.getActivities().clear();
        GoRouterHelper.INSTANCE.setHasInit(false);
        setField(GoRouter.class, null, "b", null);
        setField(PackageProcessListManager.class, null, "instance", null);
        BroadCastReceiversManager receivers = BroadCastReceiversManager.Companion.getInstance();
        for (Field field : BroadCastReceiversManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                setField(BroadCastReceiversManager.class, receivers, field.getName(), null);
            }
        }
    }

    private static void setField(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
