/*
 * Drives the private-letter screens: it loads the list of letter users and one user's letters,
 * marks letters read and deletes them, all through requestData calls to the repository. Each
 * request posts its outcome to its own LiveData field or sets pageStateLiveData for the screen to
 * observe. The two list loads only show the empty page when getLoadPageIndex() is 1.
 * createLetterInfoBeanList needs no request state; it turns a letter list into display rows
 * grouped by formatted time.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.bean.LetterInfoBean
import com.hihonor.bu_community.forum.repository.LetterRepository
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.data.LetterBean
import com.hihonor.gamecenter.base_net.data.LetterUserBean
import com.hihonor.gamecenter.base_net.response.PrivateLetterResp
import com.hihonor.gamecenter.base_net.response.PrivateLetterUsersResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils

class LetterUsersDataViewModel(application: Application) : BaseDataViewModel<LetterRepository>(application) {
    companion object {
        const val TAG = "LetterUsersDataViewModel"
    }

    //已读未读刷新
    var unreadLiveData = MutableLiveData<Boolean>()

    //请求私信用户列表
    var letterUsersResp = MutableLiveData<PrivateLetterUsersResp>()

    //请求私信内容
    var lettersResp = MutableLiveData<PrivateLetterResp>()

    //删除私信内容
    var deleteLetterLiveData = MutableLiveData<Boolean>()

    /**
     * 请求用户私信列表
     */
    fun getLetterUsers(
        getListDataType: GetListDataType
    ) {
        this.requestData(
            block = {
                mRepository.getLetterUsers()
            },
            requestError = { e ->
                // network and server errors allow a retry, anything else shows the empty page
                if (e.errCode == 1000 ||
                    e.errCode == 10999 ||
                    e.errCode == 1002 ||
                    e.errCode == -101 ||
                    e.errCode == -102
                ) {
                    // Only the five listed codes lead to RETRY; every other code shows EMPTY, and
                    // the lambda returns true in both cases.
                    pageStateLiveData.value = BaseViewModel.PageState.RETRY
                } else {
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                }
                true
            },
            dealData = { letterUsersResp ->
                if (letterUsersResp.letterUsers.isNullOrEmpty() && getLoadPageIndex() == 1) {
                    // A null list counts as empty; at any other page index an empty response is
                    // still posted to letterUsersResp.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    this.letterUsersResp.value = letterUsersResp
                }
            },
            getListDataType = getListDataType
        )
    }

    /**
     * 获取私信内容
     */
    fun getLetters(
        userId: String,
        getListDataType: GetListDataType
    ) {
        this.requestData(
            block = {
                mRepository.getLetters(userId)
            },
            dealData = { letterSuerResp ->
                if (letterSuerResp.letters.isNullOrEmpty() && getLoadPageIndex() == 1) {
                    // Same rule as the user list: an empty first page shows EMPTY, and any other
                    // response goes to lettersResp.
                    pageStateLiveData.value = BaseViewModel.PageState.EMPTY
                } else {
                    this.lettersResp.value = letterSuerResp
                }
            },
            getListDataType = getListDataType
        )
    }

    /**
     * 设置私信为已读状态
     */
    fun setLetterReadStatus(userNos: List<String>) {
        // requestError only returns true, so a failed call changes no page state; only a
        // successful response posts true, and an unsuccessful one is just logged.
        this.requestData(
            block = {
                mRepository.setLetterReadStatus(userNos)
            },
            requestError = { true },
            dealData = { resp ->
                if (resp.isSuccess()) {
                    unreadLiveData.value = true
                } else {
                    GCLog.e(TAG, " modifyLetter ,read failed.")
                }
            }
        )
    }

    /**
     * 删除私信内容
     */
    fun deleteLetter(userId: String, userNos: List<String>) {
        // Deletion follows the same pattern: deleteLetterLiveData is set only on success, and
        // failures leave the page untouched.
        this.requestData(
            block = {
                mRepository.deleteLetter(userId, userNos)
            },
            requestError = { true },
            dealData = { resp ->
                if (resp.isSuccess()) {
                    deleteLetterLiveData.value = true
                } else {
                    GCLog.e(TAG, "delete letter failed.")
                }
            }
        )
    }

    private fun createUserId(letterBean: LetterBean, letterUserBean: LetterUserBean?): String? {
        // A showLeft of "0" is credited to the signed-in user; any other value, including null,
        // uses the letter user's id, and a null letterUserBean yields the string "null".
        return if (letterBean.showLeft == "0") {
            CommunityUserInfoManager.instance.getUserId()
        } else {
            letterUserBean?.userId.toString()
        }
    }

    private fun getShowTime(createTime: String): String {
        // createTime must be a decimal number string, or toLong throws NumberFormatException.
        return DateTimeUtils.getLetterTime(createTime.toLong(), true)
    }

    fun createLetterInfoBeanList(
        letterUserBean: LetterUserBean?,
        letterList: List<LetterBean>?
    ): List<LetterInfoBean> {
        // A linked map keeps groups in the order their time string first appears, and letters with
        // equal strings join one group even when not adjacent.
        val hashMap = linkedMapOf<String, ArrayList<LetterInfoBean>>()
        letterList?.forEach {
            val bean =
                LetterInfoBean(
                    it.showLeft?.toInt() ?: 0,
                    it.createTime?.let { time -> getShowTime(time) },
                    createUserId(it, letterUserBean),
                    it
                )
            // A letter without createTime has a null showTime, so it is keyed "null" and all such
            // letters share one group.
            val list = hashMap[bean.showTime.toString()]
            if (list != null) {
                list.add(bean)
            } else {
                hashMap[bean.showTime.toString()] = arrayListOf(bean)
            }
        }
        val result = arrayListOf<LetterInfoBean>()
        hashMap.forEach {
            result.addAll(it.value)
            // Each group is followed by a type-2 row holding its time string, so times A, B, A
            // give A1, A2, rowA, B1, rowB.
            result.add(LetterInfoBean(2, it.key))
        }
        return result
    }
}
