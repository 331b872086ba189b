/*
 * Class with no members; loading it runs a static initializer that allocates one map.
 */
package com.hihonor.hianalytics.util;

import java.util.HashMap;

public class BaseMMKVUtils {

    static {
        new HashMap<>();
    }

}
