/*
 * Shows a titled list of tag chips that wrap across rows, and shows an empty prompt in place of
 * the list when there are no tags. Construction runs in a fixed order: it reads the XML
 * attributes, then attaches the RecyclerView to a flexbox layout manager and a tag adapter, then
 * pushes the read strings and height into the binding. The adapter is created lazily from operate,
 * so it takes whatever value operate holds when initView first reaches it, which is after the
 * attributes are read. The add, remove and set calls pass the tags to the adapter and then flip
 * the binding's showRecycler and showEmpty flags.
 */
package com.hihonor.hm.content.tag.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.hihonor.hm.content.tag.R
import com.hihonor.hm.content.tag.adapter.ContentTagAdapter
import com.hihonor.hm.content.tag.bean.Operate
import com.hihonor.hm.content.tag.bean.TagItemBean
import com.hihonor.hm.content.tag.databinding.TagFlexboxLayoutBinding

@SuppressLint("CustomViewStyleable")
internal class TagFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "TagFlexboxLayout"
    }

    /**
     * Rows fill from the start and wrap onto a new line when a chip no longer fits the width.
     */
    private val flexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
    }

    //数据
    private var operate: Operate = Operate.ADD
    private var titleStr: String = ""
    private var summaryStr: String = ""
    private var emptyPromptStr: String = ""
    private var emptyHeightInt: Int = 0

    //控件
    private val mDataBinding: TagFlexboxLayoutBinding? =
        DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.tag_flexbox_layout, this, true)

    /**
     * The first access happens in initView during init, so the adapter keeps that operate value,
     * and later changes to the field do not reach it.
     */
    private val mTagAdapter: ContentTagAdapter by lazy { ContentTagAdapter(operate) }

    //initialization
    init {
        // Attributes must be read before initView because initView creates the adapter from
        // operate.
        initFromAttributes(attrs)
        initView()
        initData()
    }

    private fun initData() {
        mDataBinding?.apply {
            title = titleStr
            summary = summaryStr
            emptyPrompt = emptyPromptStr
            emptyHeight = emptyHeightInt
        }
    }

    /**
     * initial data
     */
    private fun initFromAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContentTagView)
        try {

            titleStr = typedArray.getString(R.styleable.ContentTagView_title) ?: ""
            summaryStr = typedArray.getString(R.styleable.ContentTagView_summary) ?: ""
            emptyPromptStr = typedArray.getString(R.styleable.ContentTagView_emptyPrompt) ?: ""

            // If the operate attribute is missing or empty, the default ADD stays in place.
            typedArray.getString(R.styleable.ContentTagView_operate)?.also {
                if (it.isNotEmpty()) {
                    operate = Operate.fromString(it)
                }
            }

            // When the attribute is not set, this falls back to the tag_remove_empty_height
            // dimension resource.
            emptyHeightInt =
                typedArray.getDimensionPixelSize(R.styleable.ContentTagView_emptyHeight,
                    resources.getDimensionPixelSize(R.dimen.tag_remove_empty_height))

        } catch (e: Exception) {
            // If reading fails part-way, the fields not yet read keep their defaults, and the
            // array is still recycled below.
            Log.e(TAG, "initFromAttributes", e)
        }
        typedArray.recycle()
    }

    /**
     * initial recyclerView and set adapter
     */
    private fun initView() {
        // The list starts visible and the empty prompt hidden until tags are set, added or
        // removed.
        mDataBinding?.showEmpty = false
        mDataBinding?.showRecycler = true
        val recyclerView = mDataBinding?.recyclerView
        if (recyclerView != null) {
            recyclerView.layoutManager = flexboxLayoutManager
            recyclerView.adapter = mTagAdapter
        }
    }

    private fun setOperate(operate: Operate) {
        this.operate = operate
    }

    /**
     * Whether to display the label and whetherto display the no tag prompt
     */
    private fun setRecyclerAndEmptyVisibility() {
        // This uses the adapter's count after the change, so removing the last tag switches the
        // view to the empty prompt.
        val isVisibility = mTagAdapter.itemCount != 0
        mDataBinding?.apply {
            showRecycler = isVisibility
            showEmpty = !isVisibility
        }
    }

    /**
     * add  a  tag bean
     * @param tagItemBean  Data bean of the label
     */
    fun addTag(tagItemBean: TagItemBean) {
        mDataBinding?.recyclerView?.apply {
            layoutManager = flexboxLayoutManager
            adapter = mTagAdapter
        }
        mTagAdapter.addTag(tagItemBean)
        setRecyclerAndEmptyVisibility()
    }

    /**
     * Returns ids in the adapter's current list order, or an empty list when there are no tags.
     */
    fun getAllTagId(): List<Int> {
        return mTagAdapter.tagList.map {
            it.id
        }
    }

    fun onConfigurationChanged() {
        mDataBinding?.recyclerView?.apply {
            layoutManager = flexboxLayoutManager
            adapter = mTagAdapter
        }
        mTagAdapter.onConfigurationChanged()
    }

    /**
     * remove  a  tag bean
     * @param tagItemBean  Data bean of the label
     * @param position The position of the label to be removed
     */
    fun removeTag(tagItemBean: TagItemBean, position: Int) {
        mDataBinding?.recyclerView?.apply {
            layoutManager = flexboxLayoutManager
            adapter = mTagAdapter
        }
        mTagAdapter.removeTag(tagItemBean, position)
        setRecyclerAndEmptyVisibility()
    }

    fun setOnclickListener(listener: (tag: TagItemBean, position: Int) -> Unit) {
        mTagAdapter.setOnItemClickListener(listener)
    }

    //setting
    fun setSummary(summary: String) {
        mDataBinding?.summary = summary
    }

    fun setTagList(tagItemBeans: List<TagItemBean>) {
        // Visibility follows the list passed in, not the adapter's count after the list is set.
        val isEmpty = tagItemBeans.isEmpty()
        mDataBinding?.apply {
            showRecycler = !isEmpty
            showEmpty = isEmpty
        }
        mTagAdapter.setTagList(tagItemBeans)
    }


    fun setTitle(title: String) {
        mDataBinding?.title = title
    }

}
