package com.hihonor.hm.common.exception;

/**
 * An exception of the hm libraries that carries its own error code.
 */
public interface IException {

    int getCode();
}
