/*
 * Nests three empty interfaces and two final classes whose constructors throw RuntimeException;
 * the outer class's implicit constructor does not throw.
 */
package com.hihonor.facerecognition;

public class FaceRecognizeManager {
    public interface FaceErrorCode {
    }

    public static final class FaceInfo {
        public FaceInfo() { throw new RuntimeException("Stub!"); }
    }

    public static final class FaceRecognitionAbility {
        public FaceRecognitionAbility() { throw new RuntimeException("Stub!"); }
    }

    public interface FaceRecognizeCallback {
    }

    public interface AcquireInfo {
    }
}
