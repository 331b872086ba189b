/*
 * Shows one privilege's description from intent extras: a header image fetched by URL, and text
 * split into a title and a body. loadData runs on the first data load and on retry. It shows the
 * retry view instead when the network is unavailable, and finishes the activity when there is no
 * intent. The image card is sized to the screen width with the bitmap's aspect ratio and is
 * resized after a configuration change. Lifecycle, touch and key callbacks pass through
 * instrumentation calls around the superclass behaviour.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityPrivilegeDescBinding
import com.hihonor.gamecenter.com_utils.image.ContextUtils
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class PrivilegeDescriptionActivity :
    BaseUIActivity<PrivilegeDescriptionViewModel, ActivityPrivilegeDescBinding>() {

    companion object {
        /**
         * Extra holding the header image URL; it is also reread on a configuration change.
         */
        const val KEY_URL = "url"
        /**
         * Extra whose first line is the title and whose remaining text is the body.
         */
        const val KEY_CONTENT = "content"
    }

    /**
     * Enables the retry view, from which onRetryRequestData reloads.
     */
    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_privilege_desc

    override fun getActivityTitle(): String {
        return getString(R.string.privilege_desc)
    }

    override fun initView() = Unit

    override fun initData() {
        loadData()
    }

    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the card for the new screen width by reloading the image, posted 100 ms later on
        // the header view.
        binding.ivHeader.postDelayed({
            loadImage(intent.getStringExtra(KEY_URL))
        }, 100L)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Instrumentation begin and end calls bracket super.onCreate, and the other lifecycle
     * overrides below follow the same pattern.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    private fun loadData() {
        // The network check comes before the intent check, so an offline start shows the retry
        // view rather than finishing.
        if (!NetworkHelper.isNetworkAvailable()) {
            showRetryView()
            return
        }
        if (null == intent) {
            finish()
            return
        }
        showContentView()
        val imageUrl: String? = intent.getStringExtra(KEY_URL)
        // Trimming first means content with no inner newline falls to the else branch; for example
        // "Gold" followed by a newline becomes "Gold", and both text views are cleared.
        val content: String? = intent.getStringExtra(KEY_CONTENT)?.trim()
        loadImage(imageUrl)
        if (!TextUtils.isEmpty(content)) {
            // For "Gold", a newline, then "Free shipping", the title is "Gold" and the body is
            // "Free shipping". Only the first newline splits, so later lines stay in the body.
            if (content!!.contains("\n")) {
                val titleIndex: Int = content.indexOf("\n")
                val title: String = content.substring(0, titleIndex)
                val body: String = content.substring(titleIndex + 1)
                // A blank body hides the content view, but the title is still shown.
                if (TextUtils.isEmpty(body.trim())) {
                    binding.tvContent.visibility = View.GONE
                }
                binding.tvTitle.text = title
                binding.tvContent.text = body
            } else {
                binding.tvTitle.text = ""
                binding.tvContent.text = ""
                binding.tvContent.visibility = View.GONE
            }
        } else {
            binding.tvTitle.text = ""
            binding.tvContent.text = ""
            binding.tvContent.visibility = View.GONE
        }
    }

    private fun loadImage(imageUrl: String?) {
        // A null or empty URL loads nothing and leaves the card at its current size.
        if (!imageUrl.isNullOrEmpty()) {
            GlideHelper.getBitmap(
                applicationContext,
                imageUrl,
                12,
                0,
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Drops the bitmap when ContextUtils.assertValidRequest rejects this
                        // activity, so no layout is touched.
                        if (!ContextUtils.assertValidRequest(
                                this@PrivilegeDescriptionActivity
                            )
                        ) {
                            return
                        }
                        // 图片宽高
                        val bitmapWidth = resource.width
                        val bitmapHeight = resource.height

                        // Card width is the screen width less 2 × 12 dp; if dp2px gives 72 px for
                        // 24 dp, a 1080 px screen yields 1008 px.
                        val screenWidth: Int =
                            SizeHelper.getScreenWidth() - SizeHelper.dp2px(2 * 12f)
                        val cardViewLp: ViewGroup.LayoutParams = binding.cardView.layoutParams
                        cardViewLp.width = screenWidth
                        // Height keeps the bitmap's aspect ratio: a 1000 × 500 bitmap at width
                        // 1008 gives 1008 / 1000 × 500 = 504 px.
                        cardViewLp.height = (screenWidth / bitmapWidth.toFloat() * bitmapHeight).toInt()
                        binding.cardView.layoutParams = cardViewLp
                        binding.ivHeader.setImageBitmap(resource)
                    }
                }
            )
        }
    }

}
