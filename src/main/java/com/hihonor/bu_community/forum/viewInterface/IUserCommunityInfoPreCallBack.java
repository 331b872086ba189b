/*
 * Callback handed a CommunityBaseResp through its single preCallBack method.
 */
package com.hihonor.bu_community.forum.viewInterface;

import com.hihonor.gamecenter.base_net.response.CommunityBaseResp;

public interface IUserCommunityInfoPreCallBack {
    void preCallBack(CommunityBaseResp communityBaseResp);
}
