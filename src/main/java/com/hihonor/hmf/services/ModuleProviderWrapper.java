package com.hihonor.hmf.services;

import com.hihonor.hmf.repository.Repository;

/**
 * A module definition with its version, registered in a repository with its API set.
 */
public final class ModuleProviderWrapper {
    private final ModuleProvider provider;
    private final int version;
    private ApiSet apiSet;

    public ModuleProviderWrapper(ModuleProvider provider, int version) {
        this.provider = provider;
        this.version = version;
    }

    public void bootstrap(Repository repo, String name, ApiSet apiSet) {
        this.apiSet = apiSet;
        repo.register(name, this);
    }
}
