/*
 * Holds an OkHttp interceptor that stamps each outgoing request with a uuid header and the app's
 * version code.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Interceptors {
    public static class ApkVerInterceptor implements Interceptor {
        private String apkVer;
        private String uuid;

        public ApkVerInterceptor(Context context, String uuid) {
            // The version code is read once here, so every request through this interceptor
            // carries the value current at construction.
            this.apkVer = AppInfoUtils.getVersionCode(context) + "";
            this.uuid = uuid;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // An empty constructor uuid falls back to UuidProvider on each request, and the header
            // is skipped if that is empty too.
            String tmp = uuid;
            if (TextUtils.isEmpty(tmp)) {
                tmp = UuidProvider.getUuid();
            }
            Request.Builder newBuilder = request.newBuilder();
            String oldApkVer = request.header("apkVer");
            boolean isEmpty = TextUtils.isEmpty(oldApkVer);
            if (!TextUtils.isEmpty(tmp)) {
                newBuilder.addHeader("x-uuid", tmp);
            }
            // An apkVer header already on the request wins; only requests without one get this
            // value.
            if (isEmpty) {
                newBuilder.addHeader("apkVer", this.apkVer);
            }
            return chain.proceed(newBuilder.build());
        }
    }
}
