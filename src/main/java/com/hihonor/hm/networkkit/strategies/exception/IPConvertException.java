/*
 * Signals that an IP string could not become an InetAddress; extending UnknownHostException lets
 * it travel through code declaring that checked exception, while getCode returns a fixed code.
 */
package com.hihonor.hm.networkkit.strategies.exception;

import com.hihonor.hm.common.exception.IException;

import java.net.UnknownHostException;

import unnamed.MiscHelperUtils;

public class IPConvertException extends UnknownHostException implements IException {
    private static final int CODE = 10006011;

    public IPConvertException(String ip) {
        super(MiscHelperUtils.concatTwo("ip convert to InetAddress fail, ip=", ip));
    }

    @Override
    public int getCode() {
        return CODE;
    }
}
