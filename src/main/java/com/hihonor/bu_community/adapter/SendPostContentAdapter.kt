/*
 * Binds each post section as an editable text block plus a nested image grid. Each bind creates a
 * fresh SendPostImageAdapter tagged with the section's index, and child clicks from that grid come
 * back to onImageChildClick, which edits the section bean's image lists or forwards to
 * clickListener. Text edits reach textWatcherCallback through the bean, which caps content at 1000
 * characters and updates the counter and background. The constructor's textWatcher is attached
 * once per created view holder, while per-item watchers are swapped on every bind.
 */
package com.hihonor.bu_community.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.bu_community.R
import com.hihonor.bu_community.bean.UiSendPostBean
import com.hihonor.bu_community.databinding.ItemSendPostContentBinding
import com.hihonor.bu_community.forum.viewInterface.TextWatcherCallback
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.adapter.BaseDataBindingAdapter
import com.hihonor.gamecenter.bu_base.image.MyImageGetter
import com.hihonor.gamecenter.com_utils.utils.AnimationUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.EditTextHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText

class SendPostContentAdapter(var textWatcher: TextWatcher?) :
    BaseDataBindingAdapter<UiSendPostBean, ItemSendPostContentBinding>(R.layout.item_send_post_content) {
    private var imageListSpanCount = 3
    var clickListener: SendPostImageAdapter.OnAddPicClickListener? = null
    /**
     * Passed to every nested image adapter, and also used by the delete branch to decide when the
     * add tile must be restored.
     */
    private val imageSelectMax = 9

    private val textWatcherCallback = object : TextWatcherCallback {
        @SuppressLint("SetTextI18n")
        override fun onEditAfterChange(s: CharSequence, position: Int) {
            // Views are looked up by adapter position, so the callback does nothing when that row
            // is not currently laid out.
            val frameBg = getViewByPosition(position, R.id.edit_layout) ?: return
            val editText = getViewByPosition(
                position,
                R.id.content_edit
            ) as? HwEditText ?: return
            val editLength = s.length
            val inputNum = getViewByPosition(
                position,
                R.id.tv_input_num
            ) as? HwTextView ?: return
            inputNum.text = "$editLength/1000"
            // Over the limit, e.g. a paste that makes 1005 characters, the field shakes, is cut
            // back to its first 1000 characters with the caret at the end, and switches to the
            // error background and red counter.
            if (editLength > 1000) {
                editText.startAnimation(AnimationUtil.shakeAnimation(2f))
                editText.setText(s.slice(0 until 1000))
                editText.setSelection(1000)
                frameBg.setBackgroundResource(R.drawable.write_comment_et_error_bg)
                inputNum.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.color_red_de0
                    )
                )
            } else {
                frameBg.setBackgroundResource(R.drawable.write_comment_et_normal_bg)
                inputNum.setTextColor(
                    ContextCompat.getColor(
                        AppContext.appContext,
                        R.color.magic_color_text_tertiary
                    )
                )
            }
        }
    }

    private val imageClickListener =
        OnItemChildClickListener { adapter, view, position -> onImageChildClick(adapter, view, position) }

    override fun convert(holder: BaseViewHolder, item: UiSendPostBean) {
        item.position = holder.layoutPosition
        val binding = getBinding(holder) ?: return
        binding.viewLine.visibility =
            if (holder.layoutPosition == data.size) View.GONE else View.VISIBLE
        item.setTextWatcherCallback(textWatcherCallback)
        // indexOf returns the first equal item; this index is what the nested grid later reports
        // back as parentPosition for delete and click handling.
        val parentPosition = data.indexOf(item)
        // A new image adapter and layout manager are created on every bind, so the grid is rebuilt
        // from the bean's current imgUrlList.
        val imageAdapter = SendPostImageAdapter(parentPosition)
        imageAdapter.setOnItemChildClickListener(imageClickListener)
        imageAdapter.selectMax = imageSelectMax
        binding.recyclerViewSendPostPics.layoutManager =
            WrapGridLayoutManager(context, imageListSpanCount)
        binding.recyclerViewSendPostPics.adapter = imageAdapter
        imageAdapter.setList(item.imgUrlList)
        //增加TextWatcher
        for (index in 0 until data.size) {
            // A recycled holder may still carry the watcher of the item it showed before, so every
            // item's watcher is removed before this item's own is added.
            val data = data[index]
            binding.contentEdit.removeTextChangedListener(data.getTextWatcher())
        }
        binding.contentEdit.addTextChangedListener(item.getTextWatcher())
        binding.contentEdit.setVerifyEmoji(false)
        val imageGetter = MyImageGetter(context, binding.contentEdit)
        // Without a saved Editable the content is rebuilt from HTML, with MyImageGetter supplying
        // inline images; once the bean holds an Editable, that is restored as it is.
        if (item.editable == null) {
            binding.contentEdit.setText(
                Html.fromHtml(item.getContent(true), Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
            )
        } else {
            binding.contentEdit.setText(item.editable)
        }
        // The counter is refreshed from the text just bound, in the same length/1000 form the
        // callback uses.
        val editLength = binding.contentEdit.text.toString().length
        binding.tvInputNum.text = "$editLength/1000"
        binding.contentEdit.tag = item.position
        binding.contentEdit.setDataLister(item)
    }

    fun setImageListSpanCount(spanCount: Int) {
        this.imageListSpanCount = spanCount
    }

    private fun onImageChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.icon_delete -> {
                val imgAdapter = adapter as? SendPostImageAdapter ?: return
                val bean = data.getOrNull(imgAdapter.parentPosition) ?: return
                // Each of the three parallel lists is trimmed only if it has an entry at this
                // index, so lists of different lengths do not throw.
                if (bean.picFileBeans.isNotEmpty() && bean.picFileBeans.size > position) {
                    bean.picFileBeans.removeAt(position)
                }
                if (bean.imgUrlList.isNotEmpty() && bean.imgUrlList.size > position) {
                    bean.imgUrlList.removeAt(position)
                }
                if (bean.netImgUrlList.isNotEmpty() && bean.netImgUrlList.size > position) {
                    bean.netImgUrlList.removeAt(position)
                }
                imgAdapter.removeAt(position)
                // 删除后重新设置列表，以补回添加图片的入口
                if (imgAdapter.data.size >= imageSelectMax - 1) {
                    imgAdapter.setList(imgAdapter.data)
                    imgAdapter.notifyDataSetChanged()
                }
            }
            R.id.img_show -> {
                if (adapter !is SendPostImageAdapter) {
                    return
                }
                if (position != -1) {
                    // A blank entry is the add tile, so it opens the picker with the grid's list;
                    // any other entry opens that image.
                    if (adapter.data[position].isEmpty()) {
                        clickListener?.onAddPicClick(
                            adapter.data,
                            adapter.parentPosition
                        )
                    } else {
                        clickListener?.onImageClick(
                            adapter.parentPosition,
                            position
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val binding = getBinding(viewHolder) ?: return
        // Attached here rather than in convert, so it is added once per created holder instead of
        // on every bind.
        textWatcher?.let {
            binding.contentEdit.addTextChangedListener(it)
        }
        binding.contentEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (view == null) {
                    return false
                }
                if (view.id == R.id.content_edit) {
                    // While the editor can still scroll vertically, the parent is asked not to
                    // intercept touches so the text scrolls instead of the list; returning false
                    // in both cases keeps normal EditText handling.
                    if (EditTextHelper.canVerticalScroll(binding.contentEdit)) {
                        //正文可竖向滚动时，不让父布局拦截触摸事件
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        return  false
                    }
                }
                view.parent.requestDisallowInterceptTouchEvent(false)
                return false
        }
        })

    }

    fun removeImage(position: Int, subPosition: Int) {
        // Acts only when the row's holder exists, and it removes the entry from the nested grid's
        // display only, leaving the bean's lists untouched.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        val recyclerView =
            viewHolder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView_sendPost_pics)
        if (recyclerView != null) {
            val adapter = recyclerView.adapter
            if (adapter != null && adapter is SendPostImageAdapter) {
                adapter.removeAt(subPosition)
            }
        }
    }
}
