package com.hihonor.hmf.orb;

/**
 * An object that a remote session keeps by id and releases when the session ends.
 */
public interface RemoteTarget {
    void release();
}
