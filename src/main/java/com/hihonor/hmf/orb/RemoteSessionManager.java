/*
 * Keeps one RemoteSession per business name in a static map. add() creates a session only when
 * none exists and returns the stored one. remove() drops the session and releases all of its
 * targets.
 */
package com.hihonor.hmf.orb;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager class of {@link RemoteSession}
 *
 */
public final class RemoteSessionManager {
    private static Map<String, RemoteSession> mRemoteSession = new HashMap<>();

    public static RemoteSession add(String businessName) {
        if (!mRemoteSession.containsKey(businessName)) {
            mRemoteSession.put(businessName, new RemoteSession());
        }
        // Repeated calls with the same name return the same session instance.
        return get(businessName);
    }

    public static RemoteSession get(String businessName) {
        return mRemoteSession.get(businessName);
    }

    public static void remove(String businessName) {
        RemoteSession remoteSession = mRemoteSession.remove(businessName);
        if (remoteSession != null) {
            remoteSession.release();
        }
    }
}
