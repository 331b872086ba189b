/*
 * Shares one bound NLU service connection among all client objects of the process. connectService
 * records each client and binds to the engine's service only when no binding exists or is in
 * progress. The ServiceConnection callbacks then run on a single worker thread: they pull the
 * remote interface out of the plugin binder, store it, and report a status code to every listed
 * client. disconnectService drops a client and unbinds only once the list is empty. The status,
 * client list, context and stored interface are shared state guarded by one reentrant write lock.
 * The executeNluService overloads forward calls to the stored interface and turn a null interface
 * or a RemoteException into an empty string or null.
 */
package com.hihonor.voicekit.nlu;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.hihonor.aipluginengine.pdk.central.ICoreService;
import com.hihonor.aipluginengine.pdk.pluginservice.IPluginService;
import com.hihonor.voicekit.nlu.service.INLUService;
import com.hihonor.voicekit.nlu.service.NLUResultListenerAdapter;
import com.hihonor.voicekit.nlu.utils.util.PluginDataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;

/**
 * NLU local service manager
 *
 */
class NluServiceClientManager {
    private static final String TAG = "NluServiceClientManager";

    // Service connection status
    enum ConnectionStatus {
        // has connected to nluService
        IS_CONNECTED(0, "IS_CONNECTED"),

        // has not connect to nluService
        NOT_CONNECT(1, "NOT_CONNECT"),

        // begin to create binder connection
        BEGIN_CREATE_CONNECTION(2, "BEGIN_CREATE_CONNECTION"),

        // server is dead
        SERVER_IS_DEAD(3, "SERVER_IS_DEAD");

        /**
         * Numeric code passed to NluServiceConnectCallback.onServiceConnect, for example 0 for
         * IS_CONNECTED and 1 for NOT_CONNECT.
         */
        private int code;

        /**
         * Text passed alongside the code; for every constant it equals the constant's own name.
         */
        private String message;

        ConnectionStatus(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }

    // client manager must be single, do not change it
    private static final NluServiceClientManager NLU_LOCAL_SERVICE = new NluServiceClientManager();

    /**
     * Every caller gets the same instance, so all clients share one binding, one status and one
     * stored service interface.
     */
    public static NluServiceClientManager getInstance() {
        return NLU_LOCAL_SERVICE;
    }

    /**
     * Private so the static field is the only instance.
     */
    private NluServiceClientManager() {
    }

    /**
     * Returned by getCallingPkgFromContext before connectService has saved any context.
     */
    private static final String UNKNOW_PKG = "UNKNOW_PKG";

    /**
     * Method name for which onServiceConnected skips the extra INIT_SOURCE call.
     */
    private static final String COMMON = "common";

    private static final int CONNECT_FAIL = -1;

    private static final int CONNECT_SUCCESS = 0;

    // execute service thread sleep time: 500ms
    private static final long SLEEP_TIME = 500;

    // thread pool queue capacity
    private static final int QUEUE_CAPACITY = 8;

    /**
     * Null until the first bind picks an engine in startBindService; nothing shown resets it, so
     * later binds reuse the same engine.
     */
    private NluConstants.EngineType engineType;

    // nluService client
    private final List<NluServiceClient> connectedClientList = new ArrayList<>();

    // current nlp service status
    private volatile ConnectionStatus myConnectionStatus = ConnectionStatus.NOT_CONNECT;

    // application context used to bind and unbind the service
    private Context context = null;

    // bind lock, obtain write lock when try to write data
    private final ReadWriteLock bindLock = new ReentrantReadWriteLock();

    // bind write, use it to avoid entering sensitive code block simultaneously
    private final Lock bindWriteLock = bindLock.writeLock();

    // methodName
    private String METHOD_NAME = null;

    /**
     * Both callbacks only queue work on mExecutorService, so connect and disconnect handling run
     * one at a time, in arrival order, off the thread that delivers the callback.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder iBinder) {
            LogUtil.info(TAG, "enter onServiceConnected...");
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Stores the interface and notifies clients before the INIT_SOURCE call, so
                    // clients already see IS_CONNECTED when that call is made.
                    getNluServiceApiFromBinder(iBinder);
                    // METHOD_NAME holds the value from the most recent connectService call, so the
                    // INIT_SOURCE action comes from whichever client connected last.
                    if (METHOD_NAME == null || METHOD_NAME.isEmpty()) {
                        LogUtil.debug(TAG, "methodName is empty");
                        return;
                    } else if (COMMON.equals(METHOD_NAME)) {
                        LogUtil.debug(TAG, "methodName is common");
                        return;
                    }
                    // The map carries the SDK version string and is sent as the configMap of the
                    // INIT_SOURCE call.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("nlu-sdk-version", "1.2.3");
                    String callerPkg =
                            NluServiceClientManager.getInstance().getCallingPkgFromContext();
                    // The getter must match the engine type because both getters cast the same
                    // stored IInterface to different interface types.
                    if (NluConstants.EngineType.VOICE_ENGINE.equals(engineType)) {
                        INLUService voiceNluServiceApi =
                                NluServiceClientManager.getInstance().getVoiceNluServiceApi();
                        // The caller package goes into the params argument of the voice overload,
                        // which has the same position as callerPkg in the other overload.
                        executeNluService(voiceNluServiceApi, "INIT_SOURCE", METHOD_NAME,
                                callerPkg, map);
                    } else {
                        com.hihonor.aipluginengine.nlu.service.INLUService aiPluginNluServiceApi =
                                NluServiceClientManager.getInstance().getAiPluginNluServiceApi();
                        executeNluService(aiPluginNluServiceApi, "INIT_SOURCE", METHOD_NAME,
                                callerPkg, map);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.info(TAG, "onServiceDisconnected...");
            // The status drops to SERVER_IS_DEAD, but the client list and the stored api are kept.
            // Android keeps the binding itself, so onServiceConnected runs again if the service
            // comes back, and the api is fetched anew.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs before notifyDisconnectd, so callbacks that query hasConnected()
                    // already get false.
                    updateBindStatus(ConnectionStatus.SERVER_IS_DEAD);

                    // notify client
                    notifyDisconnectd();
                }
            });
        }
    };

    /**
     * Used only to render the client list as hash codes for logging.
     */
    private static Integer clientHashCode(NluServiceClient client) {
        return client.hashCode();
    }

    /**
     * One worker thread with a bounded queue of QUEUE_CAPACITY (8) waiting tasks. Under
     * ThreadPoolExecutor's default policy, a task submitted while 8 are already waiting is
     * rejected with RejectedExecutionException.
     */
    private final ExecutorService mExecutorService = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY));

    /**
     * Synchronous remote call on the voice engine interface. A null api gives "" without a remote
     * call, so callers cannot tell "not connected" apart from an empty result or a
     * RemoteException.
     */
    public String executeNluService(
            INLUService nluServiceApi,
            String source,
            String action,
            String params,
            Map<?, ?> configMap) {
        if (nluServiceApi == null) {
            return "";
        }
        try {
            String result = nluServiceApi.executeNluService(
                    source, action, params, configMap);
            return result;
        } catch (RemoteException e) {
            LogUtil.error(TAG, "executeNluService error: " + e);
            return "";
        } finally {
            // The log line is written on every path, including the early-free exception path, but
            // not when the api is null since that returns before the try.
            LogUtil.info(TAG,
                    String.format(Locale.ENGLISH, "VoiceEngine executeNluService end, serviceName is %s.",
                            source));
        }
    }

    /**
     * Same contract as the voice overload, but for the plugin-engine interface: null interface or
     * RemoteException yields "".
     */
    public String executeNluService(
            com.hihonor.aipluginengine.nlu.service.INLUService aiPluginNluServiceApi,
            String source,
            String action,
            String callerPkg,
            Map<?, ?> configMap) {
        if (aiPluginNluServiceApi == null) {
            return "";
        }
        try {
            String result = aiPluginNluServiceApi.executeNluService(
                    source, action, callerPkg, configMap);
            return result;
        } catch (RemoteException e) {
            LogUtil.error(TAG, "executeNluService error: " + e);
            return "";
        } finally {
            LogUtil.info(TAG,
                    String.format(Locale.ENGLISH, "AiPluginEngine executeNluService end, serviceName is %s.",
                            source));
        }
    }

    /**
     * Listener variant: the caller package and a one-entry version map are filled in here instead
     * of being passed, and results can also arrive through the adapter.
     */
    public String executeNluService(
            INLUService nluServiceApi,
            String source,
            String action,
            NLUResultListenerAdapter adapter) {
        if (nluServiceApi == null) {
            return "";
        }
        try {
            String result = nluServiceApi.executeNluServiceWithListener(
                    source, action, NluServiceClientManager.getInstance().getCallingPkgFromContext(),
                    Collections.singletonMap("nlu-sdk-version", "1.2.3"),
                    adapter);
            return result;
        } catch (RemoteException e) {
            LogUtil.error(TAG, "executeNluService error: " + e);
            return "";
        } finally {
            LogUtil.info(TAG,
                    String.format(Locale.ENGLISH,
                            "AiPluginEngine executeNluService end, serviceName is %s.", source));
        }
    }

    /**
     * add nlu client api instance, if client already exist ,no need add again
     *
     * @param nluServiceClient Client of nluService
     */
    private void addClientInstance(NluServiceClient nluServiceClient) {
        // Relies on NluServiceClient equality, so adding the same client twice keeps a single
        // entry and it is notified only once.
        if (connectedClientList.contains(nluServiceClient)) {
            LogUtil.warning(TAG, String.format(Locale.ENGLISH,
                    "current nluClient is already in connectedClientList, "
                            + "no need add again, nluClient is %s.",
                    nluServiceClient.hashCode()));
        } else {
            connectedClientList.add(nluServiceClient);
        }
        LogUtil.info(TAG, String.format(Locale.ENGLISH, "connectedClientList are %s.",
                getStringOfConnectedClientList()));
    }

    /**
     * Clear all instance data for connectedClientList
     */
    private void clearClientInstance() {
        // Called only when no live binding exists, so clients from an earlier, finished connection
        // are not notified about the new one.
        connectedClientList.clear();
    }

    /**
     * Retrieve Ai-Plugin service instant
     *
     * @param iBinder authentication binder
     * @return AI plugin instant
     */
    private IInterface getAiPluginEngineNluService(IBinder iBinder)
            throws RemoteException {
        IInterface daService;
        // asInterface returns null for a null binder, which is reported as a failed lookup.
        IPluginService pluginEngine = IPluginService.Stub.asInterface(iBinder);
        if (pluginEngine == null) {
            LogUtil.error(TAG, "onServiceConnected:Get PluginService Failed");
            return null;
        }

        IBinder remoteBinder;
        // When the calling app is the engine's own package, the split binder is obtained through
        // the core service behind the host binder; otherwise it comes from the plugin service
        // directly. Both paths request the same split id.
        if (context.getPackageName().equals(engineType.getPackageName())) {
            ICoreService coreService =
                    com.hihonor.aipluginengine.pdk.central.ICoreService.Stub.asInterface(
                            pluginEngine.getHostBinder());
            if (coreService == null) {
                LogUtil.error(TAG, "onServiceConnected:Get coreService Failed");
                return null;
            }
            remoteBinder = coreService.getSplitBinder(197632);
        } else {
            remoteBinder = pluginEngine.getSplitBinder(197632);
        }
        if (remoteBinder == null) {
            LogUtil.error(TAG, "bind service failed, because remoteBinder is null.");
            return null;
        }
        // The returned interface is stored as IInterface and read back through
        // getAiPluginNluServiceApi.
        daService = com.hihonor.aipluginengine.nlu.service.INLUService.Stub.asInterface(remoteBinder);
        return daService;
    }

    /**
     * Returns true when the client was added to an existing or pending connection, or when binding
     * was started; the final outcome arrives later through the client's callback. Returns false
     * only when bindService could not be triggered.
     */
    public boolean connectService(
            NluServiceClient nluServiceClient,
            String methodName,
            Context inputContext) {
        LogUtil.info(TAG, String.format(Locale.ENGLISH,
                "try to connect service, and current connectStatus is %s, nluClient is %s.",
                myConnectionStatus.getMessage(),
                nluServiceClient.hashCode()));
        // Written before taking the lock, so concurrent calls may overwrite one another's method
        // name before the worker thread reads it.
        this.METHOD_NAME = methodName;
        // Held for the whole decision so that two callers cannot both see NOT_CONNECT and each
        // start a bind.
        bindWriteLock.lock();
        try {
            // Already connected: the client is notified right away with code 0, since no
            // onServiceConnected will follow for it.
            if (myConnectionStatus == ConnectionStatus.IS_CONNECTED) {
                LogUtil.info(TAG, "current process is already connected to server, only need add client instance.");
                addClientInstance(nluServiceClient);
                notifyServiceConnectStatus(nluServiceClient.getServiceConnectCallback(),
                        ConnectionStatus.IS_CONNECTED);
                return true;
            } else if (myConnectionStatus == ConnectionStatus.BEGIN_CREATE_CONNECTION) {
                LogUtil.info(TAG, "current process is connecting to server, only need add client instance.");
                addClientInstance(nluServiceClient);
                return true;
            }

            // save context
            if (inputContext instanceof Application) {
                LogUtil.info(TAG, "input context is application context.");
                // The application context is kept so that the binding is not tied to an activity
                // and unbindService uses the same context that bound.
                context = inputContext;
            } else {
                LogUtil.info(TAG, "input context is not application context, now using it's application context.");
                context = inputContext.getApplicationContext();
            }

            // clear old client list, unless the service died while clients were registered
            if (myConnectionStatus != ConnectionStatus.SERVER_IS_DEAD) {
                // After SERVER_IS_DEAD the existing clients are kept, so they are also notified
                // about the result of the new bind.
                clearClientInstance();
            }
            // init connection status
            updateBindStatus(ConnectionStatus.BEGIN_CREATE_CONNECTION);
            // add current client instance
            addClientInstance(nluServiceClient);

            // trigger bind service
            if (triggerBindService()) {
                LogUtil.info(TAG, "success to trigger bind service.");
                return true;
            }
            // Every listed client receives the NOT_CONNECT code 1.
            LogUtil.error(TAG, "failed to trigger bind service.");
            // updateBindStatus takes the write lock again; this works because the lock is
            // reentrant and already held here.
            updateBindStatus(ConnectionStatus.NOT_CONNECT);
            notifyNluServiceClient();
            return false;
        } finally {
            bindWriteLock.unlock();
        }
    }

    /**
     * A null client is ignored. Unbinding happens only when this call removes the last client;
     * otherwise the binding stays for the others.
     */
    public void disconnectService(NluServiceClient nluServiceClient) {
        if (nluServiceClient == null) {
            return;
        }
        LogUtil.info(TAG, String.format(Locale.ENGLISH,
                "try to disconnect service, and current connectStatus is %s, nluClient is %s.",
                hasConnected(), nluServiceClient.hashCode()));
        bindWriteLock.lock();
        try {
            // remove client instance
            if (connectedClientList.contains(nluServiceClient)) {
                connectedClientList.remove(nluServiceClient);
            }
            // check if we have nlu client
            if (!connectedClientList.isEmpty()) {
                LogUtil.info(TAG, String.format(Locale.ENGLISH,
                        "still have %s client, can not disconnect, connectedClientList are %s.",
                        connectedClientList.size(), getStringOfConnectedClientList()));
                return;
            }
            LogUtil.info(TAG, String.format(Locale.ENGLISH,
                    "no client is using, now begin to disconnect service."));
            if (context != null) {
                // unbindService is called whenever a context is held, since a binding may remain
                // while binding is in progress or after the service died. The status and the
                // stored api are reset in every case once no clients remain.
                try {
                    context.unbindService(mConnection);
                } catch (NoSuchElementException | NullPointerException
                        | IllegalArgumentException t) {
                    LogUtil.warning(TAG, String.format(Locale.ENGLISH,
                            "unlink death error."));
                }
            }
            // Reset even if unbindService threw, so a later connectService starts a fresh bind
            // instead of only joining the list.
            updateBindStatus(ConnectionStatus.NOT_CONNECT);
            // Cleared so the getters return null and the execute methods return "" or null instead
            // of calling the dropped interface.
            nluServiceApi = null;
            LogUtil.info(TAG,
                    String.format(Locale.ENGLISH, "unbind nluService success,caller pkg is %s.",
                            getCallingPkgFromContext()));
        } finally {
            bindWriteLock.unlock();
        }
    }

    /**
     * Hands a file descriptor to the voice engine and returns the one it sends back. Returns null
     * when there is no interface or the remote call fails.
     */
    public ParcelFileDescriptor executeNluServiceByPfd(INLUService nluServiceApi,
            String source,
            ParcelFileDescriptor pfd,
            String callingPkgFromContext,
            Map<?, ?> map) {
        if (nluServiceApi == null) {
            return null;
        }
        try {
            ParcelFileDescriptor result =
                    nluServiceApi.executeNluServiceByPfd(source, pfd, callingPkgFromContext, map);
            return result;
        } catch (RemoteException e) {
            LogUtil.error(TAG, "executeNluServiceByPfd error: " + e);
            return null;
        } finally {
            LogUtil.info(TAG,
                    String.format(Locale.ENGLISH,
                            "VoiceEngine executeNluServiceByPfd end, serviceName is %s.", source));
        }
    }

    /**
     * Asks PluginDataUtil whether the engine's package provides the "nlu" plugin; startBindService
     * uses this to choose the engine.
     */
    private boolean isNluPluginExist(NluConstants.EngineType item) {
        return PluginDataUtil.isPluginExist(context, item.getPackageName(),
                "nlu");
    }

    /**
     * Valid only when engineType is not VOICE_ENGINE; a voice-engine interface stored here makes
     * the cast throw ClassCastException.
     */
    public com.hihonor.aipluginengine.nlu.service.INLUService getAiPluginNluServiceApi() {
        return (com.hihonor.aipluginengine.nlu.service.INLUService) nluServiceApi;
    }

    /**
     *  Get calling package name from service context
     * @return The name of the current calling package name;
     *         if the context is null, return "UNKNOW_PKG".
     */
    public String getCallingPkgFromContext() {
        // The context is the application context saved by connectService, so this is the calling
        // app's own package.
        if (context != null) {
            return context.getPackageName();
        }
        return UNKNOW_PKG;
    }

    public Context getContext() {
        return context;
    }

    public NluConstants.EngineType getEngineType() {
        return engineType;
    }

    /**
     * Get NluService Api
     *
     * @return INLUService of the bound service
     */
    @Deprecated
    public INLUService getNluServiceApi() {
        // Same cast as getVoiceNluServiceApi, with the same precondition that the voice engine was
        // bound.
        return (INLUService) nluServiceApi;
    }

    /**
     * Valid only when engineType is VOICE_ENGINE, and returns null before a successful bind or
     * after the last disconnect.
     */
    public INLUService getVoiceNluServiceApi() {
        return (INLUService) nluServiceApi;
    }

    /**
     * Holds either interface type, depending on engineType. It is volatile so the getters see the
     * value the worker thread stores without taking the lock.
     */
    private volatile IInterface nluServiceApi;

    /**
     * Retrieve nlu service instance from the bound binder and update bind status
     *
     * @param iBinder binder of the bound service
     */
    private void getNluServiceApiFromBinder(IBinder iBinder) {
        // Returns before any status change or notification, leaving the status as it was.
        if (engineType == null) {
            LogUtil.error(TAG, "onServiceConnected:engineType is null");
            return;
        }
        IInterface daService = null;
        try {
            LogUtil.info(TAG, "caller packageName is " + context.getPackageName());
            // The branch must mirror the one in onServiceConnected, which picks the getter used to
            // read the stored interface back.
            if (NluConstants.EngineType.VOICE_ENGINE.equals(engineType)) {
                daService = getVoiceEngineNluService(iBinder);
            } else {
                daService = getAiPluginEngineNluService(iBinder);
            }
        } catch (RemoteException e) {
            LogUtil.error(TAG, "onServiceConnected:Get NluService Failed");
        } finally {
            // Any failure — a null stub, a null split binder or a RemoteException — leaves
            // daService null, so every listed client receives code 1 (NOT_CONNECT).
            if (daService == null) {
                LogUtil.error(TAG, "bind service failed, because daService is null.");
                updateBindStatus(ConnectionStatus.NOT_CONNECT);
                notifyNluServiceClient();
            } else {
                LogUtil.info(TAG, String.format(Locale.ENGLISH,
                        "bind nluService success,caller pkg is %s.",
                        getCallingPkgFromContext()));
                // On success every listed client, including those that joined while binding was in
                // progress, receives code 0 (IS_CONNECTED).
                updateBindSuccessInfo(daService);
            }
        }
    }

    /**
     * Get string of the hash codes of the connected clients
     *
     * @return connected client list
     */
    private String getStringOfConnectedClientList() {
        // An empty list logs as "", while two clients with hash codes 11 and 22 log as "[11, 22]".
        if (connectedClientList.isEmpty()) {
            return "";
        }
        return connectedClientList
                .stream()
                .map(NluServiceClientManager::clientHashCode)
               .collect(Collectors.toList())
                .toString();
    }

    /**
     * True only in IS_CONNECTED. BEGIN_CREATE_CONNECTION and SERVER_IS_DEAD both count as not
     * connected.
     */
    public boolean hasConnected() {
        return myConnectionStatus == ConnectionStatus.IS_CONNECTED;
    }

    /**
     * Retrieve Voice-Engine service instant
     *
     * @param iBinder authentication binder
     * @return voice plugin instant
     */
    private IInterface getVoiceEngineNluService(IBinder iBinder)
            throws RemoteException {
        IInterface daService;
        // The voice engine exposes its NLU binder by engine name, while the plugin engine uses a
        // numeric split id.
        com.hihonor.voicekit.IPluginService pluginEngine = com.hihonor.voicekit.IPluginService.Stub.asInterface(iBinder);
        if (pluginEngine == null) {
            LogUtil.error(TAG, "onServiceConnected:Get PluginService Failed");
            return null;
        }
        IBinder remoteBinder = pluginEngine.getSplitBinderByEngineName("nlu_binder");
        if (remoteBinder == null) {
            LogUtil.error(TAG, "bind service failed, because remoteBinder is null.");
            return null;
        }
        daService = INLUService.Stub.asInterface(remoteBinder);
        return daService;
    }

    /**
     * Tells listed clients the service died. The list is kept so the same clients are notified
     * again if onServiceConnected runs once the service returns.
     */
    private void notifyDisconnectd() {
        bindWriteLock.lock();
        for (NluServiceClient client : connectedClientList) {
            NluServiceConnectCallback callback = client.getServiceConnectCallback();
            if (callback != null) {
                callback.onServiceDisconnected();
            }
        }
        bindWriteLock.unlock();
    }

    /**
     * Sends the current status, read after it was set, to every listed client; clients without a
     * callback are skipped in notifyServiceConnectStatus.
     */
    private void notifyNluServiceClient() {
        bindWriteLock.lock();
        for (NluServiceClient nluServiceClient : connectedClientList) {
            NluServiceConnectCallback callback = nluServiceClient.getServiceConnectCallback();
            notifyServiceConnectStatus(callback, myConnectionStatus);
        }
        bindWriteLock.unlock();
    }

    /**
     * A null callback is ignored, so clients may register without one.
     */
    private void notifyServiceConnectStatus(NluServiceConnectCallback callback, ConnectionStatus connectionStatus) {
        if (callback == null) {
            return;
        }
        callback.onServiceConnect(connectionStatus.getCode(),
                connectionStatus.getMessage());
    }

    private boolean startBindService() {
        // Requires connectService to have saved a context first.
        if (context == null) {
            LogUtil.error(TAG, "local service not init.");
            return false;
        }
        // SDK兼容语音引擎和AIPluginEngine
        if (engineType == null) {
            // The first engine in EngineType declaration order whose NLU plugin is installed wins;
            // if none is installed, the voice engine is tried anyway.
            engineType = Arrays.stream(NluConstants.EngineType.values())
                    .filter(item -> isNluPluginExist(item)).findFirst()
                    .orElse(NluConstants.EngineType.VOICE_ENGINE);
        }
        LogUtil.info(TAG, "enginType is " + engineType.getType());
        Intent it = new Intent();
        // An explicit component, so the bind targets exactly the chosen engine's service.
        it.setComponent(new ComponentName(engineType.getPackageName(), engineType.getServiceName()));
        // BIND_AUTO_CREATE starts the service if it is not running; a false result means no
        // binding was made and onServiceConnected will not be called.
        boolean isBindServiceSuccess =
                context.bindService(it, mConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        if (!isBindServiceSuccess) {
            LogUtil.info(TAG, "NLPAPILocalService is not bound.");
            return false;
        }
        return true;
    }

    /**
     * trigger bind to NLU service
     *
     * @return bind service success or not
     */
    private boolean triggerBindService() {
        // bindService can throw SecurityException when the caller is not allowed to bind; that is
        // reported as a failed trigger rather than thrown to connectService.
        try {
            LogUtil.info(TAG, "start bind NLPLocalService.");
            boolean isSuccess = startBindService();
            LogUtil.info(TAG, "trigger bind service result is " + isSuccess);
            return isSuccess;
        } catch (SecurityException e) {
            LogUtil.error(TAG, "bindService err SecurityException", e);
        }
        return false;
    }

    /**
     * update bind status
     */
    private void updateBindStatus(ConnectionStatus newStatus) {
        // Callable both with and without the lock held, since the write lock is reentrant.
        LogUtil.info(TAG, String.format(Locale.ENGLISH, "begin to update connectionStatus to %s.", newStatus.getMessage()));
        bindWriteLock.lock();
        // The field is volatile, so hasConnected and the log lines can read it without the lock.
        myConnectionStatus = newStatus;
        bindWriteLock.unlock();
        LogUtil.info(TAG, String.format(Locale.ENGLISH, "success to update connectionStatus to %s.", newStatus.getMessage()));
    }

    /**
     * update status and notify client while bind success
     */
    private void updateBindSuccessInfo(IInterface daService) {
        // The lock covers storing the interface, setting the status and notifying, so a concurrent
        // connectService either sees IS_CONNECTED or joins the list before the notification.
        bindWriteLock.lock();
        nluServiceApi = daService;
        updateBindStatus(ConnectionStatus.IS_CONNECTED);
        notifyNluServiceClient();
        bindWriteLock.unlock();
    }
}
