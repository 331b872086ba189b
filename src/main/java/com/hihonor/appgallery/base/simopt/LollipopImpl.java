/*
 * Resolves its three telephony methods by reflection whenever an instance is built and invokes
 * them on manager objects inherited from VSimApiImpl. A missing class or method leaves a null
 * Method, which the invoke helpers turn into null, -1 or false.
 */
package com.hihonor.appgallery.base.simopt;

import java.lang.reflect.Method;

/**
 * VSim interface implementation class for compatible Android 5 version.
 */

public class LollipopImpl extends VSimApiImpl {

    private final Method METHOD_getVSimSubId =
        ReflectUtil.getMethod(CLASS_HONOR_TELEPHONY_MANAGER, "getVSimSubId");

    /**
     * The target takes a long, so Method.invoke widens the boxed int subId passed by
     * getNetworkOperator.
     */
    private final Method METHOD_getNetworkOperator =
        ReflectUtil.getMethod(CLASS_TELEPHONY_MANAGER,
            "getNetworkOperator", long.class);

    private final Method METHOD_hasIccCard =
        ReflectUtil.getMethod(CLASS_HONOR_TELEPHONY_MANAGER, "hasIccCardForVSim", int.class);

    @Override
    public String getNetworkOperator(int subId) {
        return (String) ReflectUtil.invoke(TELEPHONY_MANAGER, METHOD_getNetworkOperator, subId);
    }

    @Override
    public int getVSimSubId() {
        Integer integer = (Integer) ReflectUtil.invoke(HONOR_TELEPHONY_MANAGER, METHOD_getVSimSubId);
        return null != integer ? integer : -1;
    }

    @Override
    public boolean hasIccCard(int slotId) {
        return (boolean) ReflectUtil.invoke(HONOR_TELEPHONY_MANAGER,
            false, METHOD_hasIccCard, slotId);
    }
}
