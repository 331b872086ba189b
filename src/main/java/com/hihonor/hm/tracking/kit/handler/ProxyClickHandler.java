/*
 * Walks a view tree and, by reflection on framework private fields, replaces each visible view's
 * click listener with a dynamic proxy, or an AbsListView's item click listener. The proxy runs the
 * original listener and then reports every View argument that has a nonzero id to
 * CodelessTrackingUtil.trackViewClick. A tag under R.id.tag_proxy marks views already wrapped, so
 * repeated walks skip them, and clearProxyTags removes those marks across a whole tree.
 */
package com.hihonor.hm.tracking.kit.handler;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.hihonor.hm.tracking.kit.R;
import com.hihonor.hm.tracking.kit.util.CodelessTrackingUtil;
import com.hihonor.hm.tracking.kit.util.TrackLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * 代理处理点击相关逻辑
 */
public class ProxyClickHandler {
    private CodelessTrackingUtil trackingUtil = new CodelessTrackingUtil();

    private ProxyClickHandler() {
    }

    /**
     * The holder class, and with it the instance, is initialized only on the first call; class
     * initialization gives one instance per class loader without explicit locking.
     */
    public static ProxyClickHandler getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final ProxyClickHandler instance = new ProxyClickHandler();
    }

    /**
     * 给View的点击监听进行代理
     *
     * @param view 需要代理的View
     */
    private void proxyClickListener(View view) {
        // 检查该view是否已经被代理过
        if (Objects.equals(view.getTag(R.id.tag_proxy), "proxy")) {
            // Without this check a second pass would wrap the proxy in another proxy, and every
            // click would be reported twice.
            return;
        }
        try {
            // List views keep their item click listener in AdapterView's private
            // mOnItemClickListener field rather than in ListenerInfo, so they take a separate
            // path.
            if (view instanceof AbsListView) {
                Class<?> adapterView = Class.forName("android.widget.AdapterView");
                Field field = adapterView.getDeclaredField("mOnItemClickListener");
                field.setAccessible(true);
                AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) field.get(view);
                // Views with no listener stay untagged, so a later pass can still wrap a listener
                // that is set after this one.
                if (listener != null) {
                    // 设置代理监听器替换原生的监听器
                    field.set(view, createClickProxy(listener));
                    view.setTag(R.id.tag_proxy, "proxy");
                }
            } else {
                Class<?> viewClass = Class.forName("android.view.View");
                Method method = viewClass.getDeclaredMethod("getListenerInfo");
                method.setAccessible(true);
                // 获取view的监听器信息 ListenerInfo
                Object listenerInfo = method.invoke(view);
                if (listenerInfo != null) {
                    Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
                    Field field = listenerInfoClass.getDeclaredField("mOnClickListener");
                    field.setAccessible(true);
                    View.OnClickListener listener = (View.OnClickListener) field.get(listenerInfo);
                    if (listener != null) {
                        // 设置代理监听器替换原生的监听器
                        field.set(listenerInfo, createClickProxy(listener));
                        view.setTag(R.id.tag_proxy, "proxy");
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure is logged and the view stays untagged, so it is tried again
            // on the next pass.
            TrackLogger.error("CLICK ------>", e.getMessage());
        }
    }


    /**
     * 清除所有View的Tag
     *
     * @param contView 需要清除代理标记的View
     */
    public void clearProxyTags(View contView) {
        if (contView instanceof ViewGroup) {
            // Containers are cleared as well as leaves, invisible views included, so a later
            // proxyVisibleViews pass wraps the current listeners again.
            contView.setTag(R.id.tag_proxy, null);
            ViewGroup group = (ViewGroup) contView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                clearProxyTags(group.getChildAt(i));
            }
        } else {
            contView.setTag(R.id.tag_proxy, null);
        }
    }

    /**
     * 递归遍历视图树，代理所有可见View的点击事件
     *
     * @param contView 当前遍历的ContentView
     */
    public void proxyVisibleViews(View contView) {
        if (contView == null) {
            return;
        }
        // An invisible or gone view ends the walk here, so none of its descendants are wrapped,
        // even visible ones.
        if (contView.getVisibility() != View.VISIBLE) {
            return;
        }
        // 如果View是ViewGroup，那么我们递归它的子View
        if (contView instanceof ViewGroup) {
            proxyClickListener(contView);
            ViewGroup group = (ViewGroup) contView;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                proxyVisibleViews(group.getChildAt(i));
            }
        } else {
            proxyClickListener(contView);
        }
    }

    /**
     * 创建一个给点击监听器的代理
     */
    public Object createClickProxy(final Object listener) {
        // 创建InvocationHandler对listener进行代理
        InvocationHandler invocationHandler = new InvocationHandler() {
            @SuppressLint("ResourceType")
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                TrackLogger.info("CLICK ------>", "点击前");
                // 调用原生的事件处理
                Object ret = method.invoke(listener, args);
                TrackLogger.info("CLICK ------>", "点击后");
                // 对参数中带id的View进行埋点
                if (args != null && args.length > 0) {
                    for (Object arg : args) {
                        // For onItemClick both the AdapterView parent and the clicked item view
                        // are View arguments, so each is reported if its id is nonzero.
                        if (arg instanceof View) {
                            // A tracking failure is caught per argument, so it leaves the
                            // remaining arguments and the return value unaffected.
                            try {
                                if (((View) arg).getId() != 0) {
                                    trackingUtil.trackViewClick((View) arg);
                                }
                            } catch (Exception e) {
                                TrackLogger.error("CLICK ------>", e.getMessage());
                            }

                        }
                    }
                }
                return ret;
            }
        };
        // The proxy implements the interfaces declared by the listener's class and by its
        // superclasses. The field assignment needs the listener interface among them.
        return Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                collectInterfaces(listener.getClass()), invocationHandler);
    }

    private static Class<?>[] collectInterfaces(Class<?> cls) {
        Set<Class<?>> all = new LinkedHashSet<>();
        // getInterfaces lists only the interfaces a class declares itself, so superclasses are
        // walked too; the LinkedHashSet drops repeats, which Proxy.newProxyInstance rejects.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Collections.addAll(all, c.getInterfaces());
        }
        return all.toArray(new Class<?>[0]);
    }
}
