/*
 * Keeps one process-wide shared secret made by an ECDH exchange. It creates a local key pair,
 * posts the Base64 public key to the server, and combines the returned server public key with the
 * local private key. The secret is cached in memory and persisted through SafeUtil. It is renewed
 * when missing or when older than the check duration, which is one hour unless the context sets a
 * positive value. getKey and reset share one lock, so renewal, including its blocking network
 * call, runs on one thread at a time.
 */
package com.hihonor.cloudclient.xhttp.ecdh;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.hihonor.cloudclient.xhttp.bean.HttpRsp;
import com.hihonor.cloudclient.xhttp.bean.SystemKeyReq;
import com.hihonor.cloudclient.xhttp.bean.SystemKeyRsp;
import com.hihonor.cloudclient.xhttp.core.BuiltInHttpClient;
import com.hihonor.cloudclient.xhttp.core.IKeyProvider;
import com.hihonor.cloudclient.xhttp.core.XHttpContext;
import com.hihonor.cloudclient.xhttp.util.Base64Util;
import com.hihonor.cloudclient.xhttp.util.EcdhUtil;
import com.hihonor.cloudclient.xhttp.util.LogUtil;
import com.hihonor.cloudclient.xhttp.util.SafeUtil;

import java.io.IOException;
import java.security.Key;
import java.security.KeyPair;

import retrofit2.Call;
import retrofit2.Response;

public class EcdhKeyProvider implements IKeyProvider
{
    private static final String TAG = "EcdhKeyProvider";

    private static final String APP_SEC_ITEM = "app_sec_item";

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, which is one hour.
     */
    private static long DEFAULT_TOKEN_CHECK_DURATION = 1000 * 60 * 60;

    /**
     * Null or empty means no usable key; every failed renewal sets it back to null.
     */
    private volatile byte[] appSecKey = null;

    /**
     * Starts at 0, so a key restored from storage is treated as expired on the first getKey and
     * renewed at once.
     */
    private long sLastGetKeyTime = 0;

    private static Object sLock = new Object();

    @RequiresApi(api = Build.VERSION_CODES.O)
    private EcdhKeyProvider()
    {
        // Restores the persisted secret, which still expires on first use because the timestamp is
        // 0.
        appSecKey = SafeUtil.getBytesVal(APP_SEC_ITEM);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static EcdhKeyProvider get()
    {
        // Holder idiom: the JVM creates the instance lazily, exactly once, on the first call.
        return EcdhKeyProviderHolder.sInstance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private byte[] getSecretKey(XHttpContext httpContext)
    {
        // For example, a context duration of 0 or -5 keeps the one-hour default, while 600000
        // makes keys expire after ten minutes.
        long tokenValidDuration = DEFAULT_TOKEN_CHECK_DURATION;
        if (httpContext != null && httpContext.getTokenCheckDuration() > 0) {
            tokenValidDuration = httpContext.getTokenCheckDuration();
        }

        // Renews when no key is held, or when more than tokenValidDuration ms have passed since
        // the last successful renewal.
        if (appSecKey == null || appSecKey.length <= 0 ||
                System.currentTimeMillis() - sLastGetKeyTime > tokenValidDuration) {
            LogUtil.d("appSecKey is null,try to create a new key");
            try {
                KeyPair keyPair = EcdhUtil.initKey();
                String publicKey = Base64Util.encode(keyPair.getPublic().getEncoded());
                String cloudKey = getServerPublicKey(httpContext, publicKey);
                // An empty server key leaves no usable secret. The cached key is cleared and null
                // is returned, while the persisted copy stays untouched.
                if (TextUtils.isEmpty(cloudKey)) {
                    LogUtil.d("get cloud public key failed: key is empty,return");
                    appSecKey = null;
                    return appSecKey;
                }
                Key key = EcdhUtil.getSecretKey(EcdhUtil.toPublicKey(cloudKey), keyPair.getPrivate());
                // The key is persisted before the in-memory copy and timestamp are updated; if
                // saving throws, the catch below clears the in-memory key.
                SafeUtil.saveVal(APP_SEC_ITEM, key.getEncoded());
                appSecKey = key.getEncoded();
                sLastGetKeyTime = System.currentTimeMillis();
                LogUtil.i("create secret key success");
            } catch (Exception e) {
                // Any failure in key generation, the request or key agreement ends here. The
                // timestamp is left unchanged, so the next getKey tries again.
                LogUtil.e("EcdhUtil.initKey() fail,return null key: " + e);
                appSecKey = null;
            }
        }

        return appSecKey;
    }

    private String getServerPublicKey(XHttpContext httpContext, String publicKey) {
        LogUtil.d("start to get server public key");

        if (httpContext == null) {
            LogUtil.e("httpContext is null,return");
            return null;
        }
        // A new Retrofit client is built for each exchange from the context's base URL, uuid and
        // log level.
        IEcdhServer httpSubServer =
            BuiltInHttpClient.getRetrofit(
                    httpContext.getContext(),
                    httpContext.getBaseUrl(),
                    httpContext.getUuid(),
                    httpContext.getLogLevel()).create(IEcdhServer.class);
        SystemKeyReq req = new SystemKeyReq(publicKey);
        Call<HttpRsp<SystemKeyRsp>> call = httpSubServer.getSystemKey(req);
        try {
            // A synchronous call that blocks the calling thread while sLock is held.
            Response<HttpRsp<SystemKeyRsp>> res = call.execute();
            if (!res.isSuccessful()) {
                LogUtil.e("get public key form remote failed:" + res.code());
                return null;
            }
            HttpRsp<SystemKeyRsp> httpRsp = res.body();
            if (httpRsp == null) {
                LogUtil.e("get public key form remote failed:httpRsp == null");
                return null;
            }
            // The business code is only logged; any response with non-null data is accepted,
            // whatever its code.
            LogUtil.d("get public key form remote :code =" + httpRsp.getCode());
            if (httpRsp.getData() == null) {
                LogUtil.e("get public key form remote failed:data == null");
                return null;
            }

            return httpRsp.getData().getSystemKey();
        } catch (IOException e) {
            // Only IOException is caught here; other runtime failures reach the catch in
            // getSecretKey.
            LogUtil.e("IOException happened when call.execute(),check the service and network");
        }
        LogUtil.d("get server public key failed");
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public byte[] getKey(XHttpContext httpContext)
    {
        // Callers waiting on the lock get the key that the first thread just renewed, without a
        // second exchange.
        synchronized (sLock) {
            return getSecretKey(httpContext);
        }
    }

    @Override
    public void reset()
    {
        synchronized (sLock) {
            // Clears both the in-memory and stored copies. sLastGetKeyTime is not reset, but the
            // null key forces renewal on the next getKey anyway.
            appSecKey = null;
            SafeUtil.remove(APP_SEC_ITEM);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static class EcdhKeyProviderHolder
    {
        private static EcdhKeyProvider sInstance = new EcdhKeyProvider();
    }
}
