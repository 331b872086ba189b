/*
 * OkHttp interceptor that hands each chain to OkHttpClientBuilder.intercept and returns its
 * Response.
 */
package unnamed;

import com.hihonor.android.support.net.OkHttpClientBuilder;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class OkHttpInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) {
        return OkHttpClientBuilder.intercept(chain);
    }
}
