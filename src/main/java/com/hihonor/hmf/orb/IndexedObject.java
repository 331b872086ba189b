package com.hihonor.hmf.orb;

/**
 * Wraps an object together with an id taken from {@link RemoteSession#nextID()}
 *
 */
public class IndexedObject<T> {
    private long mId;
    private T mObject;

    /**
     * The id comes from the same counter as RemoteSession.add, so ids from both paths do not
     * repeat.
     */
    public IndexedObject(T object) {
        mId = RemoteSession.nextID();
        mObject = object;
    }

    public T get() {
        return mObject;
    }

    public void set(T object) {
        this.mObject = object;
    }

    public long id() {
        return mId;
    }
}
