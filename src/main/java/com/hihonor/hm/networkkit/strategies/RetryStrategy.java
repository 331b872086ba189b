/*
 * Overrides proceed so that one interceptor call may run the rest of the OkHttp chain several
 * times. Each attempt's HTTP status or IOException is mapped to a RetryMode through the two maps.
 * An unlisted outcome, IGNORE, or reaching maximumAttempts ends the loop by returning the response
 * or rethrowing. Between attempts the thread sleeps for a delay that grows with the attempt
 * number.
 */
package com.hihonor.hm.networkkit.strategies;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hihonor.hm.networkkit.base.AbsNetworkStrategy;
import com.hihonor.hm.networkkit.config.RetryStrategyConfig;
import com.hihonor.hm.networkkit.strategy.IStrategy;
import com.hihonor.hm.networkkit.util.NKLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Sends a request again when it fails with a listed exception or HTTP status, up to the
 * configured number of attempts, waiting between them as the mode says.
 */
public class RetryStrategy extends AbsNetworkStrategy {
    public static final String STRATEGY_NAME = "retry";
    private static final String TAG = "RetryStrategy";

    public enum RetryMode {
        /** Waits the base delay, then twice as long each time. */
        EXP,
        /** Waits the base delay, then one increment longer each time. */
        INC,
        /** Not retried. */
        IGNORE
    }

    private final RetryStrategyConfig config;
    private Map<Class<? extends Throwable>, RetryMode> exceptionStrategies = new HashMap<>();
    private Map<Integer, RetryMode> httpRetryStrategies = new HashMap<>();

    public RetryStrategy(Context context, RetryStrategyConfig config) {
        this.config = config;
    }

    public void addHttpRetryStrategy(int httpCode, RetryMode mode) {
        httpRetryStrategies.put(httpCode, mode);
    }

    public Map<Class<? extends Throwable>, RetryMode> getExceptionStrategies() {
        return exceptionStrategies;
    }

    public void setExceptionStrategies(Map<Class<? extends Throwable>, RetryMode> exceptionStrategies) {
        // Both setters copy the given map, so later changes to the caller's map have no effect.
        // The getters, by contrast, return the live maps.
        this.exceptionStrategies = new HashMap<>(exceptionStrategies);
    }

    public Map<Integer, RetryMode> getHttpRetryStrategies() {
        return httpRetryStrategies;
    }

    public void setHttpRetryStrategies(Map<Integer, RetryMode> httpRetryStrategies) {
        this.httpRetryStrategies = new HashMap<>(httpRetryStrategies);
    }

    @Override
    public String getName() {
        return STRATEGY_NAME;
    }

    @Override
    public IStrategy build(Context context, JSONObject data) {
        // Ignores the JSON data. The new strategy has the default config and empty maps, so it
        // never retries.
        return new RetryStrategy(context, new RetryStrategyConfig());
    }

    @NonNull
    @Override
    public Response proceed(@NonNull Interceptor.Chain chain, @NonNull Request request) throws IOException {
        // attempt counts the tries made so far. With maximumAttempts 3 the chain runs at most
        // three times; a value of 1 or less allows a single try.
        int attempt = 1;
        while (true) {
            RetryMode mode;
            try {
                Response response = chain.proceed(request);
                // Status codes map by exact value: with only 503 listed, a 500 is returned at
                // once.
                mode = httpRetryStrategies.get(response.code());
                if (!shouldRetry(mode, attempt)) {
                    return response;
                }
                // A response about to be discarded is closed before the next try, so its body and
                // connection are released.
                response.close();
                NKLogger.i(TAG, "retry http code " + response.code() + ", attempt " + attempt);
            } catch (IOException e) {
                // Only IOException reaches here. Any other throwable propagates without a retry,
                // whatever the exception map lists.
                mode = modeOf(e);
                if (!shouldRetry(mode, attempt)) {
                    throw e;
                }
                NKLogger.i(TAG, "retry " + e.getClass().getSimpleName() + ", attempt " + attempt);
            }
            try {
                // With the default base and increment of 1000, INC waits 1000 then 2000 ms. EXP
                // waits 1000 then 2000, then 4000 if a fourth try is allowed.
                Thread.sleep(delayOf(mode, attempt));
            } catch (InterruptedException e) {
                // The interrupt flag is restored before wrapping, so code further up can still see
                // the interruption.
                Thread.currentThread().interrupt();
                throw new IOException("retry interrupted", e);
            }
            attempt++;
        }
    }

    private boolean shouldRetry(RetryMode mode, int attempt) {
        // A retry needs a listed mode that is not IGNORE, plus room for another try below the
        // maximum.
        return mode != null && mode != RetryMode.IGNORE && attempt < config.getMaximumAttempts();
    }

    private RetryMode modeOf(Throwable e) {
        // The first entry, in the map's iteration order, whose class the exception is an instance
        // of decides. A listed superclass also matches its subclasses.
        for (Map.Entry<Class<? extends Throwable>, RetryMode> entry : exceptionStrategies.entrySet()) {
            if (entry.getKey().isInstance(e)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private long delayOf(RetryMode mode, int attempt) {
        if (mode == RetryMode.EXP) {
            // EXP shifts the base left by attempt minus 1: attempt 3 with base 1000 gives 1000 <<
            // 2 = 4000 ms.
            return config.getBaseDelayTimeMs() << (attempt - 1);
        }
        // Only INC reaches here, since shouldRetry lets no null or IGNORE mode through. Attempt 3
        // with defaults gives 1000 + 1000 * 2 = 3000 ms.
        return config.getBaseDelayTimeMs() + config.getIncrementDelayMs() * (attempt - 1);
    }
}
