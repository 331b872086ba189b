/*
 * Single-method callback that hands a RequestErrorException to its implementer.
 */
package com.hihonor.gamecenter.bu_base.listener;

import com.hihonor.gamecenter.base_net.exception.RequestErrorException;

public interface ApiExceptionListener {
    void onError(RequestErrorException exception);
}
