/*
 * Groups a listener base class, a connection interface and a client class under
 * EnhancedCircleManager. The two private constructors throw, and so does the listener constructor.
 */
package com.hihonor.trustcircle;

public class EnhancedCircleManager {
    /**
     * Being private, this constructor blocks instantiation from outside the class, and it throws
     * even when called from inside.
     */
    private EnhancedCircleManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Being abstract, this class needs a subclass, and creating one fails because this constructor
     * throws a RuntimeException.
     */
    public static abstract class IResultListener {
        public IResultListener() {
            throw new RuntimeException("Stub!");
        }
    }

    public interface ICircleConnection {
    }

    public static class EnhancedCircleClient {
        private EnhancedCircleClient() {
            throw new RuntimeException("Stub!");
        }
    }
}
