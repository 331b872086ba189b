package com.hihonor.hmf.repository;

import com.hihonor.hmf.services.ModuleProviderWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules registered by their bootstraps, by module name.
 */
public class Repository {
    private final Map<String, ModuleProviderWrapper> modules = new HashMap<>();

    public synchronized void register(String name, ModuleProviderWrapper module) {
        modules.put(name, module);
    }
}
