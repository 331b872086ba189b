/*
 * Looks up four telephony classes by name once, at class initialization, and fetches each one's
 * default instance by invoking its static getDefault method with a null receiver. Subclasses share
 * the package-private classes and instances, while this class calls its own methods on the
 * MSimTelephonyManager instance. A class absent on the device gives a null class, Method and
 * instance, so calls through it return the fallback.
 */
package com.hihonor.appgallery.base.simopt;

import java.lang.reflect.Method;

/**
 * VSim related interface implementation class.
 */

public class VSimApiImpl implements VSimApi {

    static final Class<?> CLASS_TELEPHONY_MANAGER =
        ReflectUtil.getClass("android.telephony.TelephonyManager");

    /**
     * Static fields initialize in text order, so each class field must stay above the instance
     * field that uses it; otherwise it would still be null here and the instance would stay null.
     */
    static final Object TELEPHONY_MANAGER = ReflectUtil.invoke(null,
        ReflectUtil.getMethod(CLASS_TELEPHONY_MANAGER, "getDefault"));

    private static final Class<?> CLASS_MSIM_TELEPHONY_MANAGER =
        ReflectUtil.getClass("android.telephony.MSimTelephonyManager");

    private static final Object MSIM_TELEPHONY_MANAGER = ReflectUtil.invoke(null,
        ReflectUtil.getMethod(CLASS_MSIM_TELEPHONY_MANAGER, "getDefault"));

    static final Class<?> CLASS_HONOR_TELEPHONY_MANAGER =
        ReflectUtil.getClass("com.hihonor.telephony.HonorTelephonyManager");

    static final Object HONOR_TELEPHONY_MANAGER = ReflectUtil.invoke(null,
        ReflectUtil.getMethod(CLASS_HONOR_TELEPHONY_MANAGER, "getDefault"));

    static final Class<?> CLASS_HN_TELEPHONY_MANAGER =
        ReflectUtil.getClass("android.telephony.HwTelephonyManager");

    static final Object HN_TELEPHONY_MANAGER = ReflectUtil.invoke(null,
        ReflectUtil.getMethod(CLASS_HN_TELEPHONY_MANAGER, "getDefault"));

    /**
     * These are instance fields, so every constructed object, subclass instances included, repeats
     * these lookups.
     */
    private final Method METHOD_getVSimSubId =
        ReflectUtil.getMethod(CLASS_MSIM_TELEPHONY_MANAGER, "getVSimSubId");

    private final Method METHOD_getNetworkOperator =
        ReflectUtil.getMethod(CLASS_MSIM_TELEPHONY_MANAGER,
            "getNetworkOperator", int.class);

    private final Method METHOD_hasIccCard =
        ReflectUtil.getMethod(CLASS_MSIM_TELEPHONY_MANAGER, "hasIccCardForVSim", int.class);

    @Override
    public String getNetworkOperator(int subId) {
        return (String) ReflectUtil.invoke(MSIM_TELEPHONY_MANAGER, METHOD_getNetworkOperator, subId);
    }

    @Override
    public int getVSimSubId() {
        Integer integer = (Integer) ReflectUtil.invoke(MSIM_TELEPHONY_MANAGER, METHOD_getVSimSubId);
        return null != integer ? integer : -1;
    }

    @Override
    public boolean hasIccCard(int slotId) {
        return (boolean) ReflectUtil.invoke(MSIM_TELEPHONY_MANAGER,
            false, METHOD_hasIccCard, slotId);
    }
}
