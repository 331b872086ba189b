package com.hihonor.hm.networkkit.exception;

import com.hihonor.hm.common.exception.IException;

import java.io.IOException;

/**
 * A request failure of the network kit with its error code.
 */
public abstract class AbsNetworkException extends IOException implements IException {

    public AbsNetworkException(String message) {
        super(message);
    }
}
