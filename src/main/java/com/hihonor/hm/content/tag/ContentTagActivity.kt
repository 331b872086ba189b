/*
 * Shows a screen where the user sorts content tags into a used list and an unused list. onCreate
 * binds the layout, pads the root for system bars, wires the views and then fetches tags through
 * ContentTagService. The result is split on isDelete into the two tag layouts, and any failure
 * shows the no-network state. Tapping a tag moves it to the other layout. When the user leaves by
 * toolbar navigation or back, the ids held by the unused layout are uploaded without waiting for
 * the result, unless the screen is loading or showing no network. A failed upload shows a toast.
 */
package com.hihonor.hm.content.tag

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.hihonor.hm.content.tag.async.ContentTagReqCallback
import com.hihonor.hm.content.tag.async.ErrorResponse
import com.hihonor.hm.content.tag.bean.BaseResult
import com.hihonor.hm.content.tag.bean.ContentTagsResult
import com.hihonor.hm.content.tag.bean.TagItemBean
import com.hihonor.hm.content.tag.databinding.ActivityContentTagBinding
import com.hihonor.hm.content.tag.utils.NetworkUtil
import com.hihonor.hm.plugin.service.log.CTLogger
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ContentTagActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate, and every other member reads it, so none of them may run before
     * that.
     */
    private lateinit var mDataBinding: ActivityContentTagBinding
    private val tag: String = "ContentTagActivity_"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_content_tag)
        // The root view is padded by the system bar insets. Returning compat unchanged passes the
        // insets on to the children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main),
            { view: View, compat: WindowInsetsCompat ->
                val statusBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(statusBars.left, statusBars.top, statusBars.right,
                    statusBars.bottom)
                compat
            })
        initView()
        // Runs after initView, so the listeners and toolbar are in place before any data arrives.
        getNetworkTagList()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are passed on to both tag layouts.
        mDataBinding.tagUseLayout.onConfigurationChanged()
        mDataBinding.tagDisuseLayout.onConfigurationChanged()
    }

    private fun getNetworkTagList() {
        // When offline, no request is sent and the no-network state shows at once. That state also
        // blocks the upload on exit.
        if (!NetworkUtil.isNetWorkConnected(this)) {
            CTLogger.e(tag, "no network")
            setContentAndNoNetWorkVisibility(false)
            return
        }
        // The loading flag stays true until setContentAndNoNetWorkVisibility clears it. Leaving
        // while it is true skips the upload.
        mDataBinding.setShowLoading(true)
        ContentTagService.getContentTag(object : ContentTagReqCallback<ContentTagsResult> {
            override fun onSuccess(data: ContentTagsResult?) {
                // A null body or tag list shows the no-network state, so leaving will not upload.
                if (data == null) {
                    setContentAndNoNetWorkVisibility(false)
                    return
                }
                CTLogger.d(tag, "onResponse")
                val tagListBean = data.data
                if (tagListBean == null || tagListBean.tags == null) {
                    setContentAndNoNetWorkVisibility(false)
                    return
                }
                // By this point tags is known to be non-null.
                tagAddTagList(tagListBean)
            }

            override fun onFailed(error: ErrorResponse) {
                // Any failure ends in the no-network state, whatever errMsg says.
                CTLogger.e(tag, error.errMsg + "onFailure")
                setContentAndNoNetWorkVisibility(false)
            }
        })
    }

    @SuppressLint("UseSupportActionBar")
    private fun initView() {
        setActionBar(mDataBinding.toolbar)
        mDataBinding.toolbar.setNavigationOnClickListener { v: View? ->
            NBSActionInstrumentation.onClickEventEnter(v)
            // The ids are read before the state check, but they are only used when the upload
            // runs.
            val tagAllId = mDataBinding.tagDisuseLayout.getAllTagId()
            // The upload is skipped while the no-network or loading state shows, because no list
            // was loaded. finish() does not wait for the result.
            if (!mDataBinding.getShowNoNetWork() && !mDataBinding.getShowLoading()) {
                updateTagList(tagAllId.toIntArray())
            }
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // A tap in the used layout moves the tag to the unused layout. The index is the tag's
        // position, which the layout passes to removeTag.
        mDataBinding.tagUseLayout.setOnclickListener { bean: TagItemBean, index: Int ->
            mDataBinding.tagUseLayout.removeTag(bean, index)
            mDataBinding.tagDisuseLayout.addTag(bean)
        }
        // This is the reverse move. Here the add happens before the remove, the opposite order to
        // the listener above.
        mDataBinding.tagDisuseLayout.setOnclickListener { bean: TagItemBean, index: Int ->
            mDataBinding.tagUseLayout.addTag(bean)
            mDataBinding.tagDisuseLayout.removeTag(bean, index)
        }
    }

    /**
     * A true flag shows the content and hides the no-network view, and false does the reverse.
     * Both clear loading. It posts to the UI thread so the service callbacks can call it on any
     * thread.
     */
    private fun setContentAndNoNetWorkVisibility(flag: Boolean) {
        runOnUiThread {
            mDataBinding.setShowContent(flag)
            mDataBinding.setShowLoading(false)
            mDataBinding.setShowNoNetWork(!flag)
        }
    }

    private fun showUi(usingTags: List<TagItemBean>, unuseTags: List<TagItemBean>) {
        runOnUiThread {
            mDataBinding.tagUseLayout.setTagList(usingTags)
            mDataBinding.tagDisuseLayout.setTagList(unuseTags)
        }
    }

    private fun tagAddTagList(tagListBean: ContentTagsResult.DataBean) {
        val tags = tagListBean.tags
        // An empty list still ends in the content state with both layouts empty, so leaving the
        // screen still uploads.
        if (tags == null || tags.isEmpty()) {
            showUi(emptyList(), emptyList())
            setContentAndNoNetWorkVisibility(true)
            return
        }
        // The list is split in two passes that keep the server order. For example,
        // A(isDelete=false), B(true) and C(false) give used [A, C] and unused [B].
        val usingTags: MutableList<TagItemBean> = ArrayList()
        for (item in tags) {
            if (!item.isDelete) {
                usingTags.add(item)
            }
        }
        val unuseTags: MutableList<TagItemBean> = ArrayList()
        for (item in tags) {
            if (item.isDelete) {
                unuseTags.add(item)
            }
        }
        showUi(usingTags, unuseTags)
        setContentAndNoNetWorkVisibility(true)
    }

    /**
     * Success is only logged. The toast uses the application context because finish() is called
     * right after this request starts.
     */
    private fun updateTagList(tagAllId: IntArray) {
        ContentTagService.updateContentTag(tagAllId, object : ContentTagReqCallback<BaseResult> {
            override fun onSuccess(data: BaseResult?) {
                CTLogger.d(tag, "onResponse")
            }

            override fun onFailed(error: ErrorResponse) {
                CTLogger.e(tag, error.errMsg + "onFailure")
                runOnUiThread { showUpdateFailToast(this@ContentTagActivity) }
            }

            private fun showUpdateFailToast(activity: ContentTagActivity) {
                Toast.makeText(activity.applicationContext,
                    activity.resources.getString(R.string.tag_update_fail),
                    Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * This does the same as the toolbar navigation. It calls finish() directly instead of
     * super.onBackPressed().
     */
    override fun onBackPressed() {
        val tagAllId = mDataBinding.tagDisuseLayout.getAllTagId()
        if (!mDataBinding.getShowNoNetWork() && !mDataBinding.getShowLoading()) {
            updateTagList(tagAllId.toIntArray())
        }
        finish()
    }
}
