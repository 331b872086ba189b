/*
 * Loads the post detail for the view model's current topicId through mRepository.
 */
package com.hihonor.bu_community.forum.viewmodel

import com.hihonor.gamecenter.base_net.response.PostDetailResp

suspend fun PostDetailDataViewModel.fetchPostDetail(): PostDetailResp {
    return mRepository.getPostDetail(topicId)
}
