/*
 * Hosts a community web page in a fragment: the web view is created on demand and placed inside
 * the swipe-refresh layout, and every page load first checks the network. No token is requested,
 * and every URL passes the allow-list check because isWhiteListUrl returns true for any input.
 * getInstance stores the URL in the fragment arguments under "key_web_url".
 */
package com.hihonor.bu_community.forum.fragment

import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.hihonor.bu_community.R
import com.hihonor.bu_community.forum.viewmodel.CommunityWebViewDataViewModel
import com.hihonor.gamecenter.bu_base.databinding.NormalWebViewFragmentBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_base.widget.XWebView
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout
import unnamed.LogRegistryHelper

class CommunityWebViewFragment :
    BaseWebViewFragment<CommunityWebViewDataViewModel, NormalWebViewFragmentBinding>() {

    override val TAG = "_" + CommunityWebViewFragment::class.java.simpleName + "_"

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.normal_web_view_fragment
    }

    override fun isNeedToken(): Boolean = false

    override fun isWhiteListUrl(url: String): Boolean = true

    override fun initData() {}

    override val swipeRefreshLayout: HwSwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val progressBar: ProgressBar
        get() = binding.topProgressBar

    override fun dynamicAddWebView() {
        super.dynamicAddWebView()
        context?.let {
            runCatching {
                if (mWebView == null) {
                    // A web view is built only while mWebView is still null, so repeated calls
                    // keep the first one. Its context is wrapped in a MutableContextWrapper so the
                    // base context can be replaced later.
                    val view = XWebView(MutableContextWrapper(it))
                    mWebView = view
                    view.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The view goes in at child index 1. If the layout has no child yet, addView
                    // throws for that index; runCatching turns this into the log line below, and
                    // mWebView stays set but is never attached.
                    binding.swipeRefreshLayout.addView(view, 1)
                }
            }.onFailure {
                LogRegistryHelper.logInfoString("init addView failure: ", it.message, TAG)
            }
        }
    }

    override val webView: XWebView?
        get() = mWebView

    override fun loadUrl(url: String) {
        // With no network the URL is not loaded and the retry page is shown with the reason "no
        // network". With a network but a null mWebView, the call does nothing.
        if (NetworkHelper.isNetAvailable()) {
            mWebView?.loadUrl(url)
        } else {
            showPageRetry("no network")
        }
    }

    companion object {

        private const val LOG_TAG = "CommunityWebViewFragment"

        fun getInstance(url: String): CommunityWebViewFragment {
            val fragment = CommunityWebViewFragment()
            val extra = Bundle()
            extra.putString("key_web_url", url)
            fragment.arguments = extra
            return fragment
        }
    }
}
