package com.hihonor.gamecenter.bu_base.widget

import android.content.Context
import android.util.AttributeSet

import com.hihonor.uikit.phone.hnblurbasepattern.widget.HnBlurBottomContainer

/**
 * 首页一级页面的底部模糊容器，高度由底部导航栏设置
 */
class WrapHnBlurBottomContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HnBlurBottomContainer(context, attrs, defStyleAttr)
