/*
 * Holds the signed-in community user's profile and a flag for whether follows were marked read,
 * both as LiveData that the UI observes. Each public method hands a repository call to the
 * inherited requestData and writes the result into its LiveData. A missing user id or a failed
 * request sets userInfoData to null.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.bu_community.forum.repository.CommunityMeRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel

class CommunityMeDataViewModel(application: Application) :
    BaseDataViewModel<CommunityMeRepository>(application) {
    val userInfoData = MutableLiveData<CommunityUserInfoResp?>()

    val followsReadState = MutableLiveData<Boolean>()

    fun followsRead() {
        requestData(
            block = {
                mRepository.followsRead()!!
            },
            dealData = {
                followsReadState.value = it.isSuccess()
            }
        )
    }

    /**
     * Reads the id before any request. If there is no signed-in id (null or empty), it publishes
     * null at once and makes no network call.
     */
    fun getLoginUserInfo() {
        val id = CommunityUserInfoManager.instance.getUserId()
        if (id.isNullOrEmpty()) {
            userInfoData.value = null
            return
        }
        requestData(
            block = { mRepository.getUserInfo(id)!! },
            requestError = ::onUserInfoRequestError,
            dealData = {
                userInfoData.postValue(it)
            }
        )
    }

    /**
     * Clears userInfoData so observers see no user after a failed lookup, then returns true to
     * requestData.
     */
    private fun onUserInfoRequestError(e: RequestErrorException): Boolean {
        userInfoData.value = null
        return true
    }
}
