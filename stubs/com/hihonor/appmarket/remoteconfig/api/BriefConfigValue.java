/* Stand-in for the app market remote config SDK's config value base (com.hihonor.appmarket.remoteconfig.api),
 * which no registry serves: the base class the download config records extend; it adds nothing. */
package com.hihonor.appmarket.remoteconfig.api;

public class BriefConfigValue {
    public BriefConfigValue() {
    }
}
