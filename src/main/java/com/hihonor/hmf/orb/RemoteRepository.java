package com.hihonor.hmf.orb;

/**
 * A repository of modules held by another process, cached by name in RemoteRepositoryCache.
 */
public interface RemoteRepository {
}
