/*
 * Replaces the view's touch listener with a PressedTouchListener that holds the view only weakly.
 */
package unnamed

import android.view.View
import com.hihonor.gamecenter.bu_base.adapter.base.animator.PressedTouchListener
import java.lang.ref.WeakReference

/**
 * 列表项按压缩放动画
 */
fun View.setPressedTouchListener() {
    setOnTouchListener(PressedTouchListener(WeakReference(this)))
}
