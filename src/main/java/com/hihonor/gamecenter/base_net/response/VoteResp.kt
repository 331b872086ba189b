/*
 * Vote result: state defaults to "0", count and success flag may be null.
 */
package com.hihonor.gamecenter.base_net.response

class VoteResp : CommunityBaseResp() {
    var voteState: String = "0"
    var totalVotes : String?= null
    var success :Boolean ?= null
}
