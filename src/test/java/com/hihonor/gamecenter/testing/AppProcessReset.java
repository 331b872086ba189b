package com.hihonor.gamecenter.testing;

import com.dalrarix.router.GoRouter;
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData;
import com.hihonor.bu_community.net.login.CommunityUserInfoManager;
import com.hihonor.bu_community.util.CommunityCircleHelper;
import com.hihonor.cloudservice.distribute.pm.manager.PackageProcessListManager;
import com.hihonor.gamecenter.base_net.utils.AppListRefreshUtil;
import com.hihonor.gamecenter.boot.account.IAccountService;
import com.hihonor.gamecenter.boot.account.bean.IAccountInfoProvider;
import com.hihonor.gamecenter.boot.account.repositry.IAccountInfoRepository;
import com.hihonor.gamecenter.boot.ams.IAmsService;
import com.hihonor.gamecenter.boot.ams.IGameAssistantService;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.broadcastreceiver.BroadCastReceiversManager;
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper;
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor;
import com.hihonor.gamecenter.bu_base.job.DownloadJobService;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil;
import com.hihonor.gamecenter.com_eventbus.XEventBus;
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider;
import com.hihonor.gamecenter.com_utils.scope.AppCoroutineScopeKt;
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.download.db.DownloadDatabase;
import com.hihonor.gamecenter.module.newmain.PreLoadSubFragmentData;

import androidx.lifecycle.MutableLiveData;
import androidx.startup.AppInitializer;

import com.bumptech.glide.Glide;

import kotlinx.coroutines.JobKt;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Test helper: a device starts GameCenterApplication once per process, but Robolectric makes a new
 * application for each test in one JVM. After each test (Robolectric calls every ShadowProvider's reset)
 * the process-wide state that the application's start sets up is cleared as a new process would have it:
 * the work still running in the application's coroutine scope (appScope: a boot check or sign that a test
 * started would otherwise finish in the next test and set its boot state), the download records' collectors that
 * XDownloadInstallHelper.init starts in its IO scope (each start adds a set, so a later test's install was handled, and
 * its notification posted, once per earlier test), the Koin that attachBaseContext starts (and the services BootController takes from it once, and its
 * boot state, which a new process starts as not booted), the
 * MMKV values (a fresh install's data is empty), the receivers that onCreate registers (held by
 * BroadCastReceiversManager.instance, which onTerminate unregisters from its own application), and the
 * router's application (GoRouter starts cards without a context from it; GoRouterHelper inits it once), the
 * startup library's record of the initializers it ran (a new process runs the startup provider's again),
 * the last tap's time (ViewClickUtil drops a tap that follows another within its threshold), the
 * responses the main page preloads for the community home and its tabs (a page takes them instead of asking
 * its server, so one test's would show in another's), Glide
 * (its memory cache would hand a test at once the pictures a test before loaded), the community's circle data
 * (CommunityCircleHelper: the circle whose icon shows picks the circle list's first page), the community's
 * signed-in user (CommunityUserInfoManager: a signed-out tap on a vote or follow starts the sign-in),
 * and the activities ActivityManagerHelper and DownloadJobService count (the latter tells foreground from
 * background by them, and keeps the download records it loaded), the download database (opened in the
 * install's data, which a fresh install has empty), the installer's task runner (PackageProcessListManager starts
 * each install/uninstall with the context it was first given), and the installed-app list's upload mark
 * (AppListRefreshUtil: after one upload, a list asked for within ten minutes comes back empty), and the event bus's
 * events (XEventBus keeps each name's last event for later observers, so the start's boot and account events of one
 * test reached another's pages, which loaded again; FlowEventBus keeps its sticky events in an application-scope
 * view model), and the switch list BaseConfigMonitor last posted (the notification settings page took one test's list
 * as its served one and ignored the next).
 */
public class AppProcessReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        AppCoroutineScopeKt.getAppScope().cancelChildJobs();
        JobKt.cancelChildren(XDownloadInstallHelper.INSTANCE.getMIoScope().getCoroutineContext(), null);
        GlobalContext.INSTANCE.stopKoin();
        reinject("accountService", IAccountService.class);
        reinject("amsService", IAmsService.class);
        reinject("accountInfoProvider", IAccountInfoProvider.class);
        reinject("accountUserInfo", IAccountInfoRepository.class);
        reinject("gameAssistantImpl", IGameAssistantService.class);
        ReflectionHelpers.setStaticField(BootController.class, "bootStartupState", -1);
        ShadowMMKV.reset();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(XEventBus.class, "channels")).clear();
        AppScopeViewModelProvider.INSTANCE.getViewModelStore().clear();
        BaseConfigMonitor.INSTANCE.setNotifySwitchListLiveData(new MutableLiveData<>(null));
        ActivityManagerHelper.INSTANCE.getActivities().clear();
        ViewClickUtil.INSTANCE.setLastClickTime(0L);
        AppListRefreshUtil.INSTANCE.setRefreshAppListFlag(false);
        PreLoadCommunityData.INSTANCE.getTaskMap().clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(PreLoadSubFragmentData.class, "taskMap")).clear();
        Glide.tearDown();
        CommunityCircleHelper.INSTANCE.clearData();
        CommunityUserInfoManager.Companion.getInstance().setFullLoginResponseBean(null);
        CommunityUserInfoManager.Companion.getInstance().setLastLoginStateBean(null);
        CommunityCircleHelper.INSTANCE.setCirclePageId(0);
        CommunityCircleHelper.INSTANCE.setTabCircleIndex(new int[] {-1, -1});
        GoRouterHelper.INSTANCE.setHasInit(false);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(GoRouter.class, "application", null);
        ReflectionHelpers.setStaticField(PackageProcessListManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DownloadJobService.class, "activityReferences", 0);
        ReflectionHelpers.setStaticField(DownloadJobService.class, "isForeground", false);
        ReflectionHelpers.setStaticField(DownloadJobService.class, "allDownloadTask", null);
        ReflectionHelpers.setStaticField(DownloadDatabase.class, "instance", null);
        BroadCastReceiversManager receivers = BroadCastReceiversManager.Companion.getInstance();
        for (Field field : BroadCastReceiversManager.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                ReflectionHelpers.setField(receivers, field.getName(), null);
            }
        }
    }

    /** Makes BootController's "by inject()" property resolve again from the next Koin (its field is final). */
    private static void reinject(String property, Class<?> service) {
        Object lazy = ReflectionHelpers.getStaticField(BootController.class, property + "$delegate");
        Object fresh = KoinJavaComponent.inject(service);
        for (String name : new String[] {"initializer", "_value"}) {
            ReflectionHelpers.setField(lazy, name, ReflectionHelpers.getField(fresh, name));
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
