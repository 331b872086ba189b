/*
 * Routes navigation requests by path. init stores the application once and has RouteCenter load
 * the module route tables. navigation completes a Card from those tables, runs an optional
 * IInterceptorService from ServiceCenter, and then either creates the destination Fragment or
 * starts the destination Activity on the main thread. A path with no route goes to the caller's
 * GoCallback, or without one to a registered IDegradeService.
 */
package com.dalrarix.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.dalrarix.router.callback.GoCallback;
import com.dalrarix.router.callback.InterceptorCallback;
import com.dalrarix.router.core.RouteCenter;
import com.dalrarix.router.core.ServiceCenter;
import com.dalrarix.router.core.interfaces.IInterceptorService;
import com.dalrarix.router.enums.RouteType;
import com.dalrarix.router.exception.RouterException;
import com.dalrarix.router.interfaces.IDegradeService;
import com.dalrarix.router.logger.DefaultLogger;
import com.dalrarix.router.model.Card;

import unnamed.ActivityLaunchTask;
import unnamed.GoCallbackRunnable;
import unnamed.RouterCallbackRunnable;

/**
 * 路由入口：init(Application) 加载各模块的路由表，navigation 按 Card 跳转
 */
public final class GoRouter {
    public static DefaultLogger logger = new DefaultLogger();

    private static final GoRouter instance = new GoRouter();
    /**
     * Set only by the first init call; navigation falls back to it when no context is given, so
     * before init that fallback is null.
     */
    private static Application application;

    /**
     * Once an application is stored, later calls do nothing, and synchronized keeps two concurrent
     * first calls from both loading the modules.
     */
    public static synchronized void init(Application application) {
        if (GoRouter.application == null) {
            GoRouter.application = application;
            RouteCenter.loadModules();
        }
    }

    public static GoRouter getInstance() {
        return instance;
    }

    public <T> T getService(Class<? extends T> service, String alias) {
        return ServiceCenter.getService(service, alias);
    }

    /**
     * 跳转：Activity 路由启动页面并返回 null，Fragment 路由返回新建的 Fragment
     */
    public Object navigation(Card card, Context context, int requestCode, ActivityResultLauncher<Intent> launcher,
                    GoCallback callback) {
        card.setContext(context != null ? context : application);
        try {
            RouteCenter.complete(card);
        } catch (RouterException e) {
            logger.warning(e.getMessage());
            // A callback and the degrade service are alternatives: when a callback is given, the
            // degrade service is never consulted.
            if (callback != null) {
                new GoCallbackRunnable(callback, card, 2).run();
            } else {
                IDegradeService degradeService = ServiceCenter.getService(IDegradeService.class, null);
                if (degradeService != null) {
                    new RouterCallbackRunnable(degradeService, context, card).run();
                }
            }
            return null;
        }
        if (callback != null) {
            new GoCallbackRunnable(callback, card, 0).run();
        }
        // With no interceptor service registered, ServiceCenter returns null and navigation
        // proceeds directly, as it does when the card skips interception.
        IInterceptorService interceptor = card.isInterceptorSkipped() ? null : ServiceCenter.getService(IInterceptorService.class, null);
        if (interceptor == null) {
            // Only this direct path returns navigateToTarget's result, so a created Fragment
            // reaches the caller only when no interceptor runs.
            return navigateToTarget(card, requestCode, launcher, callback);
        }
        interceptor.doInterceptions(card, new InterceptorCallback() {
            @Override
            public void onContinue(Card postcard) {
                // Navigates with the card the interceptor hands back, and the result, including
                // any created Fragment, is discarded.
                navigateToTarget(postcard, requestCode, launcher, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                // The exception is recorded on the card before the callback sees it; no degrade
                // service runs on an interruption.
                card.setError(exception);
                if (callback != null) {
                    new RouterCallbackRunnable(callback, card, exception).run();
                }
            }
        });
        return null;
    }

    private Object navigateToTarget(Card card, int requestCode, ActivityResultLauncher<Intent> launcher, GoCallback callback) {
        Context context = card.getContext();
        if (card.getType() == RouteType.FRAGMENT) {
            try {
                // The destination needs a no-argument constructor. A reflective failure becomes a
                // RouterException that navigation does not catch, so it reaches the caller, or the
                // interceptor that called onContinue.
                Object fragment = card.getDestination().getDeclaredConstructor().newInstance();
                // A destination that isn't an androidx Fragment is still returned, just without
                // the extras as arguments.
                if (fragment instanceof Fragment) {
                    ((Fragment) fragment).setArguments(card.getExtras());
                }
                if (callback != null) {
                    new GoCallbackRunnable(callback, card, 1).run();
                }
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RouterException("Fetch fragment instance error, " + e);
            }
        }
        Intent intent = new Intent(context, card.getDestination());
        intent.putExtras(card.getExtras());
        // setFlags replaces all flags, so it runs before NEW_TASK is added; 0 means the card set
        // none.
        if (card.getFlags() != 0) {
            intent.setFlags(card.getFlags());
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, such as the application fallback.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLaunchTask task = new ActivityLaunchTask(card, requestCode, context, intent, launcher, callback);
        // Off the main thread the launch is posted, so it happens after navigation has already
        // returned null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
        return null;
    }
}
