/*
 * Routes each query by index: index 2 goes to the VSim methods of HwTelephonyManager, and any
 * other index goes to per-phone TelephonyManager methods. Its private Method fields are separate
 * from the same-named ones in LollipopImpl, so these overrides use only the lookups declared here.
 */
package com.hihonor.appgallery.base.simopt;

import java.lang.reflect.Method;

/**
 * Vsim interface implementation class for compatible Android 6.0 version.
 */
public class MImpl extends LollipopImpl {

    // slot index that is served by the VSim methods
    private static final int SLOT_ID_3 = 2;

    private final Method METHOD_getVSimSubId =
        ReflectUtil.getMethod(CLASS_HN_TELEPHONY_MANAGER, "getVSimSubId");

    private final Method METHOD_getNetworkOperator =
        ReflectUtil.getMethod(CLASS_TELEPHONY_MANAGER,
            "getNetworkOperatorForPhone", int.class);

    private final Method METHOD_getVSimNetworkOperator =
        ReflectUtil.getMethod(CLASS_HN_TELEPHONY_MANAGER, "getVSimNetworkOperator");

    private final Method METHOD_hasIccCard =
        ReflectUtil.getMethod(CLASS_TELEPHONY_MANAGER, "hasIccCard", int.class);

    private final Method METHOD_hasVsimIccCard =
        ReflectUtil.getMethod(CLASS_HN_TELEPHONY_MANAGER, "hasIccCardForVSim", int.class);

    @Override
    public String getNetworkOperator(int subId) {
        // For example, subId 2 calls getVSimNetworkOperator() with no argument, while subId 0
        // calls getNetworkOperatorForPhone(0).
        if (subId == SLOT_ID_3) {
            return (String) ReflectUtil.invoke(HN_TELEPHONY_MANAGER, METHOD_getVSimNetworkOperator);
        } else {
            return (String) ReflectUtil.invoke(TELEPHONY_MANAGER, METHOD_getNetworkOperator, subId);
        }
    }

    @Override
    public int getVSimSubId() {
        Integer integer = (Integer) ReflectUtil.invoke(HN_TELEPHONY_MANAGER, METHOD_getVSimSubId);
        // A missing method or failed call yields null, which maps to -1, the value callers read as
        // no VSim.
        return null != integer ? integer : -1;
    }

    @Override
    public boolean hasIccCard(int slotId) {
        if (slotId == SLOT_ID_3) {
            // Unlike getNetworkOperator, the VSim branch still passes the index, and the default
            // false replaces a null result before the cast unboxes it.
            return (boolean) ReflectUtil.invoke(HN_TELEPHONY_MANAGER, false, METHOD_hasVsimIccCard, slotId);
        } else {
            return (boolean) ReflectUtil.invoke(TELEPHONY_MANAGER, false, METHOD_hasIccCard, slotId);
        }
    }
}
