/*
 * A concrete class whose only constructor is public and always throws a RuntimeException.
 */
package com.hihonor.systemmanager.appcontrol.iaware.appmng;

/**
 * IAppCleanCallbackEx
 */
public class IAppCleanCallbackEx {
    /**
     * IAppCleanCallbackEx
     *
     */
    public IAppCleanCallbackEx() {
        throw new RuntimeException("Stub!");
    }
}
