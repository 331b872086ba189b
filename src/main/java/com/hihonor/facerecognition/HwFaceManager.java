/*
 * Deprecated empty subclass; constructing it runs FaceManager's constructor, which throws.
 */
package com.hihonor.facerecognition;

@Deprecated
public class HwFaceManager extends FaceManager {
    
}
