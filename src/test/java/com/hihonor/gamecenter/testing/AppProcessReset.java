package com.hihonor.gamecenter.testing;

import com.dalrarix.router.GoRouter;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.gamecenter.boot.account.IAccountService;
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider;
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository;
import com.hihonor.gamecenter.boot.ams.IAmsService;
import com.hihonor.gamecenter.boot.ams.IGameAssistantService;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.broadcastreceiver.BroadCastReceiversManager;
import com.hihonor.gamecenter.bu_base.job.DownloadJobService;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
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
 * the Koin that attachBaseContext starts (and the services BootController takes from it once), the
 * MMKV values (a fresh install's data is empty), the receivers that onCreate registers (held by
 * BroadCastReceiversManager.instance, which onTerminate unregisters from its own application), and the
 * router's application (GoRouter starts cards without a context from it; GoRouterHelper inits it once),
 * and the activities ActivityManagerHelper and DownloadJobService count (the latter tells foreground from
 * background by them), and the installer's task runner (PackageProcessListManager starts
 * each install/uninstall with the context it was first given).
 */
public class AppProcessReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        GlobalContext.INSTANCE.stopKoin();
        reinject("accountService", IAccountService.class);
        reinject("amsService", IAmsService.class);
        reinject("accountInfoProvider", IAccountInfoProvider.class);
        reinject("accountUserInfo", IAccountInfoRepository.class);
        reinject("gameAssistantImpl", IGameAssistantService.class);
        ShadowMMKV.reset();
        ActivityManagerHelper.INSTANCE.getActivities().clear();
        GoRouterHelper.INSTANCE.setHasInit(false);
        setField(GoRouter.class, null, "b", null);
        setField(PackageProcessListManager.class, null, "instance", null);
        setField(DownloadJobService.class, null, "activityReferences", 0);
        setField(DownloadJobService.class, null, "isForeground", false);
        BroadCastReceiversManager receivers = BroadCastReceiversManager.Companion.getInstance();
        for (Field field : BroadCastReceiversManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                setField(BroadCastReceiversManager.class, receivers, field.getName(), null);
            }
        }
    }

    /** Makes BootController's "by inject()" property resolve again from the next Koin (its field is final). */
    private static void reinject(String property, Class<?> service) {
        Object lazy = getField(BootController.class, null, property + "$delegate");
        Object fresh = KoinJavaComponent.inject(service);
        for (String name : new String[] {"initializer", "_value"}) {
            setField(lazy.getClass(), lazy, name, getField(fresh.getClass(), fresh, name));
        }
    }

    private static Object getField(Class<?> type, Object target, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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
