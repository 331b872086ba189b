/*
 * Lets callers read a title string and an untyped URL from implementers.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

@Keep
public interface BaseBannerInfo {
    String getXBannerTitle();

    Object getXBannerUrl();
}
