/*
 * Exposes nativeMethod to JavaScript as the entry point that routes a web page's call to a
 * BaseJsMethod implementation. Implementation classes are found once through ServiceLoader, and
 * their public single-JSONObject methods are indexed by namespace. A call is resolved either from
 * an explicit class name or by searching those classes by method name, with results cached per
 * instance. Before invoking, the call passes URL-based group permission checks, which read the
 * WebView URL across threads through a latch. It may also be parked while Android permissions are
 * requested and then replayed by afterPermissionsGranted. Invoked method objects are kept in
 * jsMethodMap so activity results and onDestroy can be forwarded to them.
 */
package com.hihonor.hm.h5.container.js;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.auto.service.AutoService;
import com.hihonor.hm.h5.container.H5Container;
import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.WebViewWrapper;
import com.hihonor.hm.h5.container.annotation.ActivityCallback;
import com.hihonor.hm.h5.container.annotation.ActivityStart;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.permission.JsGroup;
import com.hihonor.hm.h5.container.js.permission.JsMethod;
import com.hihonor.hm.h5.container.js.permission.JsRuleManager;
import com.hihonor.hm.h5.container.report.H5Tracker;
import com.hihonor.hm.h5.container.utils.AppUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsObjectTask;

/**
 * 默认 JS 对象
 */
@AutoService(BaseJsObject.class)
public class DefaultJsObject extends BaseJsObject {

    /**
     * Operation name that is answered directly with the namespace-to-methods index instead of
     * being routed to a method class.
     */
    private static final String HNR_JS_API_LIST = "getHnrJsApiList";

    // 须在 ALL_JSMETHOD_CLASS 之前初始化，findAllJsMethod 会写入它
    private static final Map<String, Set<String>> namespaceMethodMap = new ConcurrentHashMap<>();

    /**
     * 所有JS方法类
     */
    private static final List<Class<? extends BaseJsMethod>> ALL_JSMETHOD_CLASS = findAllJsMethod();

    protected static final int PERMS_REQUEST_CODE = 1;
    private static final String TAG = "DefaultJsObject";
    private static final String JS_NAME = "Native";


    /**
     * 之前被调用的JS方法对象
     */
    private final Map<String, BaseJsMethod> jsMethodMap = Collections
            .synchronizedMap(new LinkedHashMap<>());
    private final Map<String, List<String>> mapPathPermissionGroups = Collections.synchronizedMap(
            new HashMap<>());
    /**
     * callbackPer, clazzPer, operationNamePer, paramsPer and requestIdPer hold the arguments of a
     * call deferred by a permission request. afterPermissionsGranted replays them through
     * nativeMethod and then nulls them, and a new deferral overwrites them, so only the latest
     * deferred call is kept.
     */
    private String callbackPer;
    // API方法的类名
    private String clazzPer;
    /**
     * Most recently invoked method object; onPermissionResult forwards results only to it. It is
     * assigned just before invocation, so a call that fails while parsing its params does not
     * replace it.
     */
    private BaseJsMethod currentJsMethod;
    private String operationNamePer;
    private String paramsPer;
    private String requestIdPer;
    /**
     * Maps a method name, or namespace.method when a namespace is given, to its resolved class.
     * nativeMethod creates it lazily before getInvokeClass first reads it. A lookup that found
     * nothing is stored as null, so the class search runs again on the next call with that key.
     */
    private Map<String, Class<? extends BaseJsMethod>> cacheMethodToClass;

    /**
     * Stores the WebView's current URL in urlHolder[0] and counts down the latch; the group checks
     * wait on such a latch for up to two seconds.
     */
    public static void fetchUrlForUserGroups(String[] urlHolder, WebView webView, CountDownLatch latch) {
        userGroupsUrlCallback(urlHolder, webView, latch);
    }

    /**
     * Same effect as fetchUrlForUserGroups, going through the default-groups callback: both write
     * urlHolder[0] and then release the latch.
     */
    public static void fetchUrlForDefaultGroups(String[] urlHolder, WebView webView, CountDownLatch latch) {
        defaultGroupsUrlCallback(urlHolder, webView, latch);
    }

    ///查找某一类的 所有方法
    private static Set<String> collectPublicMethods(Class<?> clazz) {
        Set<String> names = new HashSet<>();
        // getDeclaredMethods returns only methods declared by this class itself, so inherited
        // public methods are not indexed for its namespace.
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            // Skips any method whose name equals the class's simple name.
            if (method.getName().equals(clazz.getSimpleName())) {
                continue;
            }
            int modifiers = method.getModifiers();
            if (Modifier.isPublic(modifiers)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only public methods taking exactly one parameter of type JSONObject or a subtype
                // are indexed, matching the shape nativeMethod later looks up with getMethod(name,
                // JSONObject.class).
                if (parameterTypes.length == 1
                        && (JSONObject.class.isAssignableFrom(parameterTypes[0]))) {
                    names.add(method.getName());
                }
            }
        }
        return names;
    }

    ///查找所有的js 方法
    private static List<Class<? extends BaseJsMethod>> findAllJsMethod() {
        // ServiceLoader creates one instance of each registered BaseJsMethod here, during static
        // initialization; these instances are used only to read their class and namespace.
        ServiceLoader<BaseJsMethod> serviceLoader = ServiceLoader.load(BaseJsMethod.class);
        List<Class<? extends BaseJsMethod>> jsMethodList = new ArrayList<>();
        for (BaseJsMethod next : serviceLoader) {
            jsMethodList.add(next.getClass());
            Set<String> methods = collectPublicMethods(next.getClass());
            String namespace = next.getNamespace();
            // Classes sharing a namespace merge their method names into one set. The first class's
            // set is stored, and later ones are added to it. Example: two classes in namespace a
            // with methods x and y yield a -> {x, y}.
            if (namespaceMethodMap.containsKey(namespace)) {
                namespaceMethodMap.get(namespace).addAll(methods);
            } else {
                namespaceMethodMap.put(namespace, methods);
            }
        }

        return jsMethodList;
    }

    /**
     * Scans the discovered classes in ServiceLoader order and returns the first with a public
     * method named methodName taking a JSONObject. With a namespace, a class is skipped only if a
     * fresh instance reports a non-null namespace that differs. Any exception, including a missing
     * method, is logged and the scan moves on to the next class. Returns null when nothing
     * matches.
     */
    private Class<? extends BaseJsMethod> findClassByMethodName(String namespace, String methodName) {
        for (Class<?> clazz : ALL_JSMETHOD_CLASS) {
            try {
                if (!TextUtils.isEmpty(namespace)) {
                    Method getNamespace = clazz.getMethod("getNamespace");
                    // A new instance is built through the no-arg constructor for each class
                    // checked, only to read its namespace.
                    Object invoke = getNamespace.invoke(clazz.newInstance());
                    if (invoke != null && !invoke.toString().equals(namespace)) {
                        continue;
                    }


                }
                clazz.getMethod(methodName, JSONObject.class);
                return (Class<? extends BaseJsMethod>) clazz;
            } catch (Exception e) {
                H5Logger.e(TAG, "not find method " + methodName + " in " + clazz.getName());
            }
        }
        return null;
    }

    /**
     * Sends the whole namespace-to-method-names index back through callbackApi as a success
     * result; nothing is sent without a callback name or a WebView.
     */
    private void getHnrJsApiList(String requestId, String callbackApi) {
        if (TextUtils.isEmpty(callbackApi)) {
            return;
        }
        if (getIWebView() == null) {
            return;
        }

        CallbackParams.success(requestId, namespaceMethodMap).invoke(getIWebView(), callbackApi);
    }

    /**
     * 获取 Class
     *
     * @param methodName methodName
     * @return Class
     */
    @Nullable
    private Class<? extends BaseJsMethod> getInvokeClass(String namespace, String methodName) {
        // Cache keys differ by namespace, ns.foo for a namespaced call and plain foo otherwise, so
        // one method name can resolve to different classes per namespace. cacheMethodToClass must
        // already be non-null here.
        Class<? extends BaseJsMethod> clazz = null;
        if (!TextUtils.isEmpty(namespace)) {
            String key = namespace + "." + methodName;
            clazz = cacheMethodToClass.get(key);
            if (clazz == null) {
                clazz = findClassByMethodName(namespace, methodName);
                cacheMethodToClass.put(key, clazz);
            }
        } else {
            clazz = cacheMethodToClass.get(methodName);
            if (clazz == null) {
                clazz = findClassByMethodName(null, methodName);
                cacheMethodToClass.put(methodName, clazz);
            }
        }
        return clazz;
    }

    /**
     * 调用jsAPI方法回调
     */
    private boolean invokeJsMethodResult(BaseJsMethod callObj, int requestCode, int resultCode,
            Intent data) {
        // Calls every public method, inherited ones included, whose ActivityCallback lists
        // requestCode, passing requestCode, resultCode and data; such methods must accept exactly
        // those three arguments. Returns true if at least one was invoked. An exception stops the
        // scan, is logged, and the flag reached so far is returned.
        boolean isCalled = false;
        try {
            Method[] methods = callObj.getClass().getMethods();
            for (Method method : methods) {
                ActivityCallback activityCallback = method.getAnnotation(ActivityCallback.class);
                if (activityCallback != null && activityCallback.requestCode().length != 0) {
                    boolean matched = false;
                    for (int code : activityCallback.requestCode()) {
                        if (code == requestCode) {
                            matched = true;
                            break;
                        }
                    }
                    if (matched) {
                        method.invoke(callObj, requestCode, resultCode, data);
                        isCalled = true;
                    }
                }
            }
        } catch (Exception e) {
            H5Logger.e(TAG, "invokeJsMethodResult: " + e.getMessage(), e);
        }
        return isCalled;
    }

    private boolean isDefaultGroupsMatched(Class<? extends BaseJsMethod> invokeClass,
            Method method) {
        // A method-level TargetJsGroup takes precedence over the class-level one; with neither,
        // the API is allowed for any page.
        TargetJsGroup jsGroup = method.getAnnotation(TargetJsGroup.class);
        if (jsGroup == null) {
            jsGroup = invokeClass.getAnnotation(TargetJsGroup.class);
        }
        if (jsGroup == null) {
            return true;
        }
        boolean result = false;
        try {
            // getIWebView must return a WebViewWrapper here; a failed cast or any other exception
            // is logged and leaves result false, which rejects the call.
            WebViewWrapper webView = (WebViewWrapper) getIWebView();
            JsRuleManager jsRuleManager = webView.getJsRuleManager();
            if (jsRuleManager == null) {
                ///不检查
                H5Logger.d(TAG, "JsRuleManager is null");
                return true;
            }
            final String[] urlHolder = {null};
            WebView webViewInstance = webView.getWebView();
            CountDownLatch latch = new CountDownLatch(1);

            // The URL is read by a task posted to the WebView, passing flag 0, while the calling
            // thread blocks on the latch.
            webViewInstance.post(new JsObjectTask(urlHolder, webViewInstance, latch, 0) );

            // If no countdown arrives within two seconds, the URL is taken as an empty string and
            // passed to the rule manager as such.
            boolean await = latch.await(2, TimeUnit.SECONDS);
            if (!await) {
                H5Logger.w(TAG, "Timeout while waiting for URL from WebView");
                urlHolder[0] = "";
            }

            String[] jsGroups = jsGroup.value();
            // The page URL and the annotation's group names together decide the outcome through
            // JsRuleManager.
            result = jsRuleManager.isSupportPermissionGroup(urlHolder[0], jsGroups);
        } catch (Exception e) {
            H5Logger.e(TAG, "isUrlInvalid: " + e.getMessage(), e);
        }
        return result;
    }

    private boolean isEmptyJson(String json) {
        // JavaScript may pass the literal strings null or undefined for a missing argument; these
        // and the empty string all mean no parameters.
        return TextUtils.isEmpty(json) || "null".equals(json) || "undefined".equals(json);
    }

    /**
     * Collects the names of caller-registered groups whose method list contains this exact Method,
     * then asks the rule manager whether the current URL is allowed for them. Returns false when
     * no user groups are registered, so nativeMethod falls through to the default-group check.
     * Returns true when there is no rule manager.
     */
    private boolean isUserGroupsMatched(Method method) {
        List<JsGroup> userJsGroups = H5Container.getInstance().getUserJsGroups();
        boolean result = false;
        if (userJsGroups != null && !userJsGroups.isEmpty()) {
            List<String> jsGroups = new ArrayList<>();
            for (int i = 0; i < userJsGroups.size(); i++) {
                JsGroup jsGroup = userJsGroups.get(i);
                List<JsMethod> jsMethods = jsGroup.getJsMethods();
                if (jsMethods != null) {
                    for (JsMethod jsMethod : jsMethods) {
                        // Method.equals compares declaring class, name and signature, so a group
                        // must list the same Method object that getMethod returns for the resolved
                        // class.
                        if (method.equals(jsMethod.getMethod())) {
                            jsGroups.add(jsGroup.getGroupName());
                            // One match is enough to add the group; its remaining methods are
                            // skipped.
                            break;
                        }
                    }
                }
            }
            try {
                WebViewWrapper webView = (WebViewWrapper) getIWebView();
                JsRuleManager jsRuleManager = webView.getJsRuleManager();
                if (jsRuleManager == null) {
                    ///不检查
                    H5Logger.d(TAG, "JsRuleManager is null");
                    return true;
                }

                final String[] urlHolder = {null};
                WebView webViewInstance = webView.getWebView();
                CountDownLatch latch = new CountDownLatch(1);

                // Same cross-thread URL read as in isDefaultGroupsMatched, with flag 1 instead of
                // 0 passed to the task.
                webViewInstance.post(new JsObjectTask(urlHolder, webViewInstance, latch, 1) );

                boolean await = latch.await(2, TimeUnit.SECONDS);
                if (!await) {
                    H5Logger.w(TAG, "Timeout while waiting for URL from WebView");
                    urlHolder[0] = "";
                }
                // When no group lists the method, an empty array is passed and the rule manager
                // decides the result.
                String[] jsGroupArr = jsGroups.toArray(new String[0]);
                result = jsRuleManager.isSupportPermissionGroup(urlHolder[0], jsGroupArr);
            } catch (Exception e) {
                H5Logger.e(TAG, "isUrlInvalid: " + e.getMessage(), e);
            }
        }
        return result;
    }

    ///从webview 跨线程获取url 需要同步
    private static void defaultGroupsUrlCallback(String[] urlHolder, WebView webViewInstance, CountDownLatch latch) {
        urlHolder[0] = webViewInstance.getUrl();
        latch.countDown();
    }

    ///从webview 跨线程获取url 需要同步
    private static void userGroupsUrlCallback(String[] urlHolder, WebView webViewInstance, CountDownLatch latch) {
        urlHolder[0] = webViewInstance.getUrl();
        latch.countDown();
    }

    /**
     * Reports one event per call outcome with the API name and, on failure, the error message;
     * success and failure use separate event identifiers.
     */
    private void trackJsApi(boolean success, String apiName, String errorMsg) {
        Map<String, Object> params = new HashMap<>();
        params.put("js_name", apiName);
        if (!TextUtils.isEmpty(errorMsg)) {
            params.put("exception_msg", errorMsg);
        }
        H5Tracker.onEvent(success ? "885601011010" : "885601011011",
                success ? "CALL_JS_SUCCESS" : "CALL_JSAPI_FAIL",
                params
        );
    }

    @Override
    public void afterPermissionsGranted() {
        // Replays the deferred call with its original arguments. operationNamePer already holds
        // namespace.method, so nativeMethod splits it again, and the group and permission checks
        // run again.
        nativeMethod(clazzPer, operationNamePer, paramsPer, requestIdPer, callbackPer);
        // The saved arguments are cleared only after the replay returns.
        clazzPer = null;
        operationNamePer = null;
        paramsPer = null;
        requestIdPer = null;
        callbackPer = null;
    }

    /**
     * Delivers a result to the page by invoking the named JavaScript callback with message, status
     * and requestId; calls without a callback name or a WebView are dropped silently.
     */
    public void callback(String callbackApi, String requestId, String message, int status) {
        if (TextUtils.isEmpty(callbackApi)) {
            return;
        }
        if (getIWebView() == null) {
            return;
        }
        CallbackParams callbackParams = new CallbackParams(message, status, requestId, null);
        callbackParams.invoke(getIWebView(), callbackApi);
    }

    /**
     * 回调失败
     *
     * @param callbackApi callbackApi
     * @param requestId 请求 ID
     * @param message 失败原因
     */
    public void callbackFailure(String callbackApi, String requestId, String message) {
        // Status -1 is the generic failure that nativeMethod uses for parse errors and unexpected
        // exceptions.
        callback(callbackApi, requestId, message, -1);
    }

    @Override
    public String getJsName() {
        return JS_NAME;
    }

    @Override
    public int getRequestCode() {
        return PERMS_REQUEST_CODE;
    }

    /**
     * clazz, when non-empty, names the method class directly; otherwise operationName, optionally
     * written namespace.method, is resolved through the discovered classes. Results reach the page
     * through callback with requestId. Status -5 is sent when the class or method is not found, -7
     * when both group checks fail, and -1 for other failures.
     */
    @JavascriptInterface
    @Keep
    @SuppressWarnings("PMD")
    public void nativeMethod(String clazz, String operationName, String params, String requestId,
            String callback) {

        H5Logger.d(TAG, "nativeMethod: clazz:" + clazz + ",operationName:" + operationName
                + ",params:" + params + ",:requestId:" + requestId + ",callback:" + callback);

        String namespace = "";
        if (!TextUtils.isEmpty(operationName)) {
            // Example: device.getInfo gives namespace device and method getInfo; a name without a
            // dot keeps the empty namespace.
            String[] split = operationName.split("\\.");
            if (split.length > 1) {
                namespace = split[0];
                operationName = split[1];
            } else {
                operationName = split[0];
            }

        }

        // This listing request is answered before any class lookup or permission check.
        if (HNR_JS_API_LIST.equals(operationName)) {
            getHnrJsApiList(requestId, callback);
            return;
        }
                try {
                    Class<? extends BaseJsMethod> invokeClass = null;
                    final boolean hasClassName = !TextUtils.isEmpty(clazz);
                    // With no class name, the method name alone selects the class, and a failed
                    // lookup ends the call with status -5.
                    if (!hasClassName) {
                        if (cacheMethodToClass == null) {
                            cacheMethodToClass = new HashMap<>();
                        }

                        invokeClass = getInvokeClass(namespace, operationName);

                        if (invokeClass == null) {
                            callback(callback, requestId,
                                    "find method " + operationName + " fail.", -5);
                            trackJsApi(false, operationName, "find class or method error." );
                            return;
                        }
                    }

                    // An explicit class name is loaded without initializing it and accepted only
                    // if it extends BaseJsMethod; otherwise the call fails below with -5. A
                    // ClassNotFoundException reaches the generic catch and reports -1.
                    if (invokeClass == null && !TextUtils.isEmpty(clazz)) {
                        Class<?> loadedClass = Class.forName(clazz, false,
                                DefaultJsObject.class.getClassLoader());
                        if (BaseJsMethod.class.isAssignableFrom(loadedClass)) {
                            invokeClass = loadedClass.asSubclass(BaseJsMethod.class);
                        }
                    }
                    if (invokeClass == null) {
                        callback(callback, requestId, "find class or method error.",
                                -5);
                        trackJsApi(false, operationName, "find class or method error." );
                        return;
                    }

                    // Throws NoSuchMethodException, reported with -5, when the class lacks a
                    // public operationName(JSONObject). With an explicit class name the namespace
                    // plays no part.
                    Method method = invokeClass.getMethod(operationName, JSONObject.class);

                    ///先检查 外部特定要求 通过native 层 检查url
                    final boolean userGroupsMatched = isUserGroupsMatched(method);
                    // Caller-registered groups are tried first. The annotation-based check runs
                    // only when they do not allow the URL, and the call is rejected with -7 only
                    // if both fail.
                    if (!userGroupsMatched) {
                        ///再检查 装修访问控制
                        final boolean defaultGroupsMatched = isDefaultGroupsMatched(invokeClass, method);
                        if (!defaultGroupsMatched) {
                            callback(callback, requestId, "jsapi permission verification failed: " + operationName, -7);
                            return;
                        }
                    }

                    RequestPermission requestPermission = method
                            .getAnnotation(RequestPermission.class);
                    if (requestPermission != null) {
                        // The annotation's list goes through AppUtils before checking. If any
                        // permission is missing, the call's arguments are saved in the deferral
                        // fields and the call resumes later from afterPermissionsGranted.
                        String[] requestPermissions = AppUtils.optimizePermissionsForAndroid33(requestPermission.value());
                        // 检查权限
                        if (requestPermissions.length > 0 && !checkPermissions(requestPermissions)) {
                            // 缓存变量，去权限申请
                            this.clazzPer = clazz;
                            // The namespace is folded back into the stored name so the replay
                            // resolves the same class.
                            this.operationNamePer = TextUtils.isEmpty(namespace)
                                    ? operationName : namespace + "." + operationName;
                            this.paramsPer = params;
                            this.requestIdPer = requestId;
                            this.callbackPer = callback;
                            // 申请权限
                            requestSysPermissions(requestPermissions);
                            return;
                        }
                    }
                    if (BaseJsMethod.class.isAssignableFrom(invokeClass)) {
                        BaseJsMethod currentJsMethod = null;
                        try {
                            // A constructor taking Context is preferred; if it is absent or
                            // throws, the no-arg constructor is used.
                            currentJsMethod = (BaseJsMethod) invokeClass.getConstructor(Context.class)
                                    .newInstance(getContext());
                        } catch (Exception e) {
                            currentJsMethod = (BaseJsMethod) invokeClass.newInstance();
                        }
                        currentJsMethod.setJsObject(this);
                        currentJsMethod.setCallbackApi(callback);
                        currentJsMethod.setRequestId(requestId);
                        JSONObject containerBridgeParams = new JSONObject();
                        // Malformed params fail the call with -1 before the instance becomes
                        // currentJsMethod or is cached.
                        if (!isEmptyJson(params)) {
                            try {
                                containerBridgeParams = new JSONObject(params);
                            } catch (JSONException e) {
                                H5Logger.e(TAG, "ContainerBridgeParams parse Error, the JSON is -> " + params);
                                callbackFailure(callback, requestId, e.getMessage());
                                trackJsApi(false, operationName, e.getMessage() );
                                return;
                            }
                        }
                        this.currentJsMethod = currentJsMethod;
                        // An exception from the API method arrives wrapped in
                        // InvocationTargetException and is reported with -1 by the generic catch;
                        // the instance is then not cached.
                        method.invoke(currentJsMethod, containerBridgeParams);
                        // 缓存调用过的方法对象，用于页面结果回调和销毁
                        synchronized (jsMethodMap) {
                            // Keyed by the bare method name without namespace, so a later call
                            // with the same name replaces the stored object.
                            jsMethodMap.put(operationName, currentJsMethod);
                        }
                    } else {
                        throw new InstantiationException(
                                "AbsJsMethod.class is not assignableFrom " + clazz);
                    }
                } catch (NoSuchMethodException | SecurityException e) {
                    callback(callback, requestId, e.getMessage(),
                            -5);
                    trackJsApi(false, operationName, e.getMessage() );
                    return;
                } catch (Exception e) {
                    H5Logger.w(TAG, "callNative: " + e.getMessage(), e);
                    callbackFailure(callback, requestId, e.getMessage());
                    trackJsApi(false, operationName, e.getMessage() );
                    return;
                }

        // Reached only when the method was invoked without throwing; the permission deferral and
        // -7 paths return earlier without tracking.
        trackJsApi(true, operationName, null );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A getMethod failure on any entry aborts the rest of the scan and is only logged.
        try {
            synchronized (jsMethodMap) {
                // Walks cached objects in insertion order, and only those whose cached API method
                // carries ActivityStart are offered the result. The first with a matching
                // ActivityCallback handles it, then is destroyed and removed, and the scan stops,
                // so one result reaches at most one object.
                Iterator<Map.Entry<String, BaseJsMethod>> iterator = jsMethodMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, BaseJsMethod> entry = iterator.next();
                    BaseJsMethod method = entry.getValue();
                    // 查找是否有 ActivityStart 注解的方法
                    ActivityStart activityStart = method.getClass()
                            .getMethod(entry.getKey(), JSONObject.class)
                            .getAnnotation(ActivityStart.class);
                    if (activityStart != null) {
                        //检查到相应的requestCode对应的回调方法
                        if (invokeJsMethodResult(method, requestCode, resultCode, data)) {
                            method.onDestroy();
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            H5Logger.e(TAG, "onActivityResult: " + e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (jsMethodMap) {
            // Iterates over a copy of the entries while calling onDestroy on each stored object,
            // then clears the map.
            Set<Map.Entry<String, BaseJsMethod>> set = new HashMap<>(jsMethodMap).entrySet();
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, BaseJsMethod> entry = (Map.Entry) iterator.next();
                BaseJsMethod callObj = entry.getValue();
                if (callObj != null) {
                    callObj.onDestroy();
                }
            }
            jsMethodMap.clear();
        }
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onPermissionResult(requestCode, permissions, grantResults);
        // Only the most recently invoked method object receives permission results.
        if (currentJsMethod != null) {
            currentJsMethod.onPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
