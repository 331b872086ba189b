/*
 * Holds one session's RemoteTarget objects keyed by long id. Ids come from a single static counter
 * shared by all sessions and by IndexedObject, so they do not repeat across sessions in the
 * process. release() tells every stored target to release but leaves them in the map.
 */
package com.hihonor.hmf.orb;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * session set of {@link RemoteTarget} objects mapped by id
 *
 */
public class RemoteSession {
    private static final AtomicInteger sequence = new AtomicInteger(0);    //used to generate id
    private HashMap<Long, RemoteTarget> remoteTargetMap = new HashMap<>();

    public long add(RemoteTarget remoteTarget) {
        long remoteTargetId = nextID();
        remoteTargetMap.put(remoteTargetId, remoteTarget);
        return remoteTargetId;
    }

    /**
     * Reuses the id the IndexedObject drew when it was built, so the id is known before the object
     * is added.
     */
    public long add(IndexedObject<? extends RemoteTarget> object) {
        remoteTargetMap.put(object.id(), object.get());
        return object.id();
    }

    RemoteSession() {
    }

    public static long nextID() {
        // The first id handed out is 1.
        return sequence.incrementAndGet();
    }

    /**
     * @param remoteTargetId target object id
     * @return {@link RemoteTarget}
     */
    public RemoteTarget get(Long remoteTargetId) {
        return remoteTargetMap.get(remoteTargetId);
    }

    public void release() {
        Collection<? extends RemoteTarget> values = remoteTargetMap.values();
        for (RemoteTarget target : values) {
            target.release();
        }
    }
}
