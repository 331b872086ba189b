/*
 * Checked, message-only exception of the attribution SDK; @Keep protects it from shrinking.
 */
package com.hihonor.gamecenter.attributionsdk.attribution;

import androidx.annotation.Keep;

@Keep
public class AttributionException extends Exception {
    public AttributionException(String message) {
        super(message);
    }
}
