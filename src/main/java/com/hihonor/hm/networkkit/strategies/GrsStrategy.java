/*
 * Rewrites outgoing requests whose URL starts with a bound base URL from GrsConfig. The route
 * service is asked synchronously for that binding's server name and key, and its answer replaces
 * the matched prefix. Bindings are tried in the order they were added, and the first prefix match
 * decides even if a later binding is longer.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.framework.network.grs.GrsClient;
import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.config.GrsConfig;
import com.hihonor.hm.networkkit.strategy.IStrategy;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Sends requests for a bound base URL to the address the route service gives for it; without a
 * route the request goes to the base URL as it is.
 */
public class GrsStrategy extends AbsNetworkStrategy {
    public static final String STRATEGY_NAME = "grs";

    /** Told the address each bound request was sent to. */
    public interface Callback {
        void onResult(String url);
    }

    private final Context context;
    private final GrsConfig grsConfig;
    private Callback callback;

    public GrsStrategy(Context context, GrsConfig grsConfig) {
        this.context = context;
        this.grsConfig = grsConfig;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @Override
    public IStrategy build(Context context, JSONObject data) {
        // Ignores the JSON data. The result has no bindings, so it leaves every request unchanged.
        return new GrsStrategy(context, new GrsConfig());
    }

    @NonNull
    @Override
    public Request interceptRequest(@NonNull Request request) throws IOException {
        String url = request.url().toString();
        for (GrsConfig.BindingConfig binding : grsConfig.getBindingConfigs()) {
            // Bindings without a URL are skipped. Matching is a plain, case-sensitive string
            // prefix test on the full URL text.
            if (TextUtils.isEmpty(binding.getUrl()) || !url.startsWith(binding.getUrl())) {
                continue;
            }
            // A new route client is made for each matching request, and the lookup blocks the
            // OkHttp thread running this interceptor.
            String route = new GrsClient(context, binding.getGrsBaseInfo()).synGetGrsUrl(binding.getServerName(), binding.getKey());
            // Only the prefix is swapped, so binding prefix P and route R turn P/x?q=1 into
            // R/x?q=1. An empty route, or a result that does not parse, leaves the request as it
            // was.
            HttpUrl routed = TextUtils.isEmpty(route) ? null : HttpUrl.parse(route + url.substring(binding.getUrl().length()));
            Request result = routed == null ? request : request.newBuilder().url(routed).build();
            // The callback hears the final URL even when routing fell back to the original
            // request.
            if (callback != null) {
                callback.onResult(result.url().toString());
            }
            return result;
        }
        return request;
    }
}
