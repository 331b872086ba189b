package com.hihonor.appgallery.base.simopt;

/**
 * Holds the VSim interface implementation in use.
 */
public class VSim {
    /**
     * This is built once, at class initialization, and is always an MImpl.
     */
    public static final VSimApi V_SIM_API = createVSimApi();

    private static VSimApi createVSimApi() {
        return new MImpl();
    }
}
