/*
 * Declares the public AppUtil class, which has no fields or methods.
 */
package com.hihonor.cloudclient.utils;

public class AppUtil {

}
