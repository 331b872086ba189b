/*
 * Declares an abstract class with four empty nested types. Its constructor and those of
 * AuthenticationCallback and FaceRecognitionCapability throw RuntimeException, while
 * AuthenticationResult and CryptoObject keep implicit constructors that do not throw.
 */
package com.hihonor.facerecognition;

public abstract class FaceManager {
    public FaceManager() { throw new RuntimeException("Stub!"); }

    public abstract static class AuthenticationCallback {
        public AuthenticationCallback() { throw new RuntimeException("Stub!"); }
    }

    public static class AuthenticationResult {}

    public static final class CryptoObject {
        
    }

    public static final class FaceRecognitionCapability {
        public FaceRecognitionCapability() { throw new RuntimeException("Stub!"); }
    }
}
