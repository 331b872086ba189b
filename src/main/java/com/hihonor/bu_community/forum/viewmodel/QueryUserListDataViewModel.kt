/*
 * Runs a user search through the repository and flattens the response into one list for the UI.
 * Search results, recent contacts and followed users each become a section. Every section starts
 * with a header row and is followed by its users. Empty or null groups are skipped. On failure the
 * list is set to null.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.repository.QueryUserListRepository
import com.hihonor.gamecenter.base_net.bean.PersonalBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.com_utils.utils.AppContext

class QueryUserListDataViewModel(application: Application) :
    BaseDataViewModel<QueryUserListRepository>(application) {

    val userList = MutableLiveData<List<PersonalBean>?>()

    /**
     * Holds the last term passed to getInteractionUsers, assigned before the request starts.
     */
    var searchContent = ""

    fun getInteractionUsers(searchUserName: String) {
        searchContent = searchUserName
        requestData({
            mRepository.getInteractionUsers(searchUserName)
        }, requestError = {
            // On request failure, clear the list and mark the error as handled
            userList.value = null
            true
        }, dealData = { resp ->
            val users = ArrayList<PersonalBean>()
            resp.searchUsers?.let {
                // Search results appear only when both the returned list and the term are
                // non-empty, so an empty term drops any search results the server sent.
                if (it.isNotEmpty() && searchUserName.isNotEmpty()) {
                    // Header row: type 1 marks a section title rather than a user, e.g. searching
                    // "ann" gives the title "@ann".
                    users.add(PersonalBean().apply {
                        type = 1
                        title = "@$searchUserName"
                    })
                    val size = it.size
                    // secondIndex and secondSize give each user its position within its own
                    // section. For example, three users get indices 0, 1, 2 with size 3, and the
                    // count restarts for each section.
                    it.forEachIndexed { index, personalBean ->
                        personalBean.secondIndex = index
                        personalBean.secondSize = size
                    }
                    users.addAll(it)
                }
            }
            resp.recentContractUsers?.let {
                if (it.isNotEmpty()) {
                    users.add(PersonalBean().apply {
                        type = 1
                        title =
                            AppContext.appContext.getString(R.string.query_user_recent_users)
                    })
                    val size = it.size
                    it.forEachIndexed { index, personalBean ->
                        personalBean.secondIndex = index
                        personalBean.secondSize = size
                    }
                    users.addAll(it)
                }
            }

            resp.followingUsers?.let {
                if (it.isNotEmpty()) {
                    users.add(PersonalBean().apply {
                        type = 1
                        title = AppContext.appContext.getString(R.string.gc_follow)
                    })

                    val size = it.size
                    it.forEachIndexed { index, personalBean ->
                        personalBean.secondIndex = index
                        personalBean.secondSize = size
                    }
                    users.addAll(it)
                }
            }

            userList.value = users
        })
    }
}
