/*
 * Keeps a process-wide static map from repository name to RemoteRepository. Adding under an
 * existing name replaces the earlier entry, and a null name is ignored rather than stored.
 */
package com.hihonor.hmf.orb;

import java.util.HashMap;
import java.util.Map;

/**
 * cache for RemoteRepository
 *
 */
public class RemoteRepositoryCache {
    private static Map<String, RemoteRepository> repositoryMap = new HashMap<>();

    public static void addRemoteRepository(String repoName, RemoteRepository remoteRepository) {
        if (repoName != null) {
            repositoryMap.put(repoName, remoteRepository);
        }
    }

    public static RemoteRepository getRemoteRepository(String repoName) {
        // Returns null when nothing is stored under the name.
        return repositoryMap.get(repoName);
    }

    public static RemoteRepository removeRemoteRepository(String repoName) {
        return repositoryMap.remove(repoName);
    }
}
