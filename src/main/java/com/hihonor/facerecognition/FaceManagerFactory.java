/*
 * Empty class whose public constructor always throws RuntimeException.
 */
package com.hihonor.facerecognition;

public class FaceManagerFactory {
    public FaceManagerFactory() { throw new RuntimeException("Stub!"); }
}
