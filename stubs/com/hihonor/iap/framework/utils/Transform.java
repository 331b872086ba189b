/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.framework.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class Transform {
    private static final Gson GSON = new Gson();

    /** The bean's fields as a name-to-value map (through its JSON form). */
    public static HashMap<String, Object> beanToMap(Object bean) {
        HashMap<String, Object> map = GSON.fromJson(GSON.toJson(bean), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
