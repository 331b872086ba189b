/*
 * Lets the user search for another user and returns the chosen one to the caller.
 * startActivityForResult needs an Activity context and tags the request with a position that comes
 * back unchanged. Every query submit and every text change asks the view model for users, and an
 * empty query runs at start. Each userList delivery replaces the adapter's list. Tapping a row
 * that is not a title row builds the result and closes the page.
 */
package com.hihonor.bu_community.forum.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.SearchView
import com.hihonor.bu_community.R
import com.hihonor.bu_community.adapter.QueryUserAdapter
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.databinding.ActivityQueryUserBinding
import com.hihonor.bu_community.forum.viewmodel.QueryUserListDataViewModel
import com.hihonor.gamecenter.base_net.bean.PersonalBean

/**
 * @用户：搜索并选择一个用户，结果（userId、userName、position）返回给发帖/评论页
 */
class QueryUserListsActivity : BaseCommunityActivity<QueryUserListDataViewModel, ActivityQueryUserBinding>() {

    companion object {
        /** 发帖/评论页 onActivityResult 处理的请求码 */
        const val REQUEST_CODE_QUERY_USER = 10

        @JvmStatic
        fun startActivityForResult(context: Context?, position: Int) {
            // A null or non-Activity context returns silently, since only an Activity can start
            // another for a result.
            val activity = context as? Activity ?: return
            val intent = Intent(activity, QueryUserListsActivity::class.java)
            intent.putExtra("position", position)
            activity.startActivityForResult(intent, REQUEST_CODE_QUERY_USER)
        }
    }

    private val mAdapter = QueryUserAdapter()

    override fun getLayoutId(): Int = R.layout.activity_query_user

    override fun initView() {
        binding.activity = this
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val user = mAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (user.type != PersonalBean.TYPE_TITLE) {
                onUserSelected(user)
            }
        }
        binding.searchHeadView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.getInteractionUsers(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.getInteractionUsers(newText.orEmpty())
                return true
            }
        })
    }

    override fun initData() {
        viewModel.getInteractionUsers("")
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        viewModel.userList.observe(this) { mAdapter.setList(it) }
    }

    private fun onUserSelected(user: PersonalBean) {
        val data = Intent()
        // The id is sent as an int. A null id, a non-numeric id such as "u12", or a value beyond
        // Int range such as "3000000000" all become 0, while "12" becomes 12.
        data.putExtra("userId", user.userId?.toIntOrNull() ?: 0)
        data.putExtra("userName", user.nickName.orEmpty())
        // The position passed to startActivityForResult is echoed back, or 0 if this page was
        // opened without one.
        data.putExtra("position", intent?.getIntExtra("position", 0) ?: 0)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
