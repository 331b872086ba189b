/*
 * Abstract banner base whose getXBannerTitle always returns null unless a subclass overrides it.
 */
package com.hihonor.appmarket.network.data;

import androidx.annotation.Keep;

@Keep
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override // com.hihonor.appmarket.network.data.BaseBannerInfo
    public String getXBannerTitle() {
        return null;
    }
}
