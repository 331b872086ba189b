// Stand-in for the cloud-game engine SDK (an outside streaming engine, not rebuilt here): the user a
// session is started for.
package com.privilin.pluginsdk.beans;

public class UserInfo {
    public String userId;
    public String userToken;
}
