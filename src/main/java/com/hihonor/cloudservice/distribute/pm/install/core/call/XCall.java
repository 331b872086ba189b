package com.hihonor.cloudservice.distribute.pm.install.core.call;

/**
 * Unified call invocation class
 *
 */
public interface XCall {

    /**
     * Get the tag of the call
     *
     * @return The tag of the call
     */
    String getId();

    /**
     * Cancel the call
     */
    void cancel();

    /**
     * Execute the call
     */
    void execute();
}
