/*
 * Declares the public TrackConstant class, which has no fields or methods.
 */
package com.hihonor.cloudclient.utils.constant;

public class TrackConstant {
}
