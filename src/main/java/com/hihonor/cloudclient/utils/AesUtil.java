/*
 * Holds a static ConcurrentHashMap from String keys to AesUtil instances.
 */
package com.hihonor.cloudclient.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AesUtil {
    private static Map<String, AesUtil> keyAesMap = new ConcurrentHashMap<>();
}
