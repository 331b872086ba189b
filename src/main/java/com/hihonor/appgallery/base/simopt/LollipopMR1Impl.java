package com.hihonor.appgallery.base.simopt;

import java.lang.reflect.Method;

/**
 * Vsim interface implementation class for compatible Android 5.1 version.
 */
public class LollipopMR1Impl extends LollipopImpl {

    /**
     * This field shadows the private field of the same name in LollipopImpl, and only this
     * override uses it.
     */
    private final Method METHOD_getNetworkOperator =
        ReflectUtil.getMethod(CLASS_TELEPHONY_MANAGER,
            "getNetworkOperatorForPhone", int.class);

    private LollipopMR1Impl() {
    }

    @Override
    public String getNetworkOperator(int subId) {
        return (String) ReflectUtil.invoke(TELEPHONY_MANAGER, METHOD_getNetworkOperator, subId);
    }

    /**
     * MImpl is chosen only when the capability is 3. Any other value, including -1 from a failed
     * lookup, keeps this implementation.
     */
    public static VSimApi newInstance() {
        // capability 3 means the platform supports the M style VSim interface
        if (getVSimPlatformCapability() != 3) {
            return new LollipopMR1Impl();
        } else {
            return new MImpl();
        }
    }

    /**
     * Queries the VSim platform capability.
     *
     * @return the platform capability, or -1 if it cannot be obtained
     */
    private static int getVSimPlatformCapability() {
        // The method is looked up on every call and is not cached.
        Method methodPlatformVType =
                ReflectUtil.getMethod(CLASS_HN_TELEPHONY_MANAGER, "getVSimPlatformCapability");
        Integer intValue = (Integer) ReflectUtil.invoke(HN_TELEPHONY_MANAGER, methodPlatformVType);
        return (null == intValue) ? -1 : intValue;
    }
}
