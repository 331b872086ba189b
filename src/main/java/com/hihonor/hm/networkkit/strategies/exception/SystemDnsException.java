/*
 * Signals a system DNS lookup failure for a host; like IPConvertException it is an
 * UnknownHostException, with its own fixed code from getCode.
 */
package com.hihonor.hm.networkkit.strategies.exception;

import com.hihonor.hm.common.exception.IException;

import java.net.UnknownHostException;

import unnamed.MiscHelperUtils;

public class SystemDnsException extends UnknownHostException implements IException {
    private static final int CODE = 10006010;

    public SystemDnsException(String host) {
        super(MiscHelperUtils.concatTwo("System dns exception, host=", host));
    }

    @Override
    public int getCode() {
        return CODE;
    }
}
