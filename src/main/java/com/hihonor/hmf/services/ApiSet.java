/*
 * Maps API names to their implementation classes. The builder collects the pairs, and build hands
 * a copy to a read-only map, so later builder additions never change an ApiSet already built.
 */
package com.hihonor.hmf.services;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The API implementations of a module, by API name.
 */
public final class ApiSet {
    private final Map<String, Class<?>> apis;

    private ApiSet(Map<String, Class<?>> apis) {
        this.apis = Collections.unmodifiableMap(apis);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Map<String, Class<?>> apis = new HashMap<>();

        public Builder add(Class<?> impl, String apiName) {
            // A repeated API name keeps the class added last.
            apis.put(apiName, impl);
            return this;
        }

        public ApiSet build() {
            return new ApiSet(new HashMap<>(apis));
        }
    }
}
