/*
 * Turns a URL into a QR code bitmap with the launcher icon in its centre, and declares two empty
 * reporting hooks for the achievement badge share page. generateQRCode encodes with ZXing, then
 * uses the four edge scanners to find the outermost set modules and copies only that box into a
 * smaller matrix. Each set bit of the cropped matrix is painted as one black pixel, and the icon
 * is drawn over the middle. No state is kept between calls, so calls can come in any order.
 */
package com.hihonor.bu_community.forum.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.EmptyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils

class UserAchievementShareViewModel(application: Application) :
    BaseDataViewModel<EmptyRepository>(application) {

    fun generateQRCode(url: String, width: Int, height: Int): Bitmap? {

        // A blank URL returns null before anything is encoded, so callers must already handle a
        // null bitmap.
        if (url.isBlank()) {
            GCLog.e("UserAchievementShareActivity", "generateQRCode failed, url is empty or blank")
            return null
        }
        val writer = QRCodeWriter()
        val hints = hashMapOf<EncodeHintType, Any>().apply {
            this[EncodeHintType.CHARACTER_SET] = "UTF-8"
        }

        // Any exception thrown while encoding, creating bitmaps or drawing is logged below and
        // turned into a null result instead of being thrown to the caller.
        return runCatching {
            // The returned matrix holds the code's modules plus a white margin; width and height
            // are passed straight to ZXing.
            val src = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints)
            // crop the quiet-zone margins so only the code modules remain
            val rect = com.google.zxing.common.BitMatrix(
                findRight(src) - findLeft(src) + 1,
                findBottom(src) - findTop(src) + 1
            ).apply {
                // Cropped cell (i, j) copies source cell (left + i, top + j); for example, with
                // left 40 and top 40, cell (0, 0) reads source (40, 40).
                for (i in 0 until this.width) {
                    for (j in 0 until this.height) {
                        if (src.get(findLeft(src) + i, findTop(src) + j)) {
                            set(i, j)
                        }
                    }
                }

            }
            // The bitmap matches the cropped matrix size, so each module bit becomes exactly one
            // pixel and unset cells stay transparent.
            val bitmap =
                Bitmap.createBitmap(rect.width, rect.height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).run {
                val paint = Paint()
                paint.color = Color.BLACK
                for (i in 0 until rect.width) {
                    for (j in 0 until rect.height) {
                        if (rect.get(i, j))
                            drawRect(
                                i.toFloat(),
                                j.toFloat(),
                                (i + 1).toFloat(),
                                (j + 1).toFloat(),
                                paint
                            )
                    }
                }
                // launcher icon drawn in the centre at a fifth of the code's width
                val qrDrawable = ContextCompat.getDrawable(
                    getApplication<Application>(),
                    LauncherIconUtils.getLauncherIcon()
                )
                qrDrawable?.let {
                    // The icon side is a fifth of the cropped width, so a 250 pixel code gets a 50
                    // pixel icon at left (250 - 50) / 2 = 100.
                    val size = rect.width / 5
                    val left = (rect.width - size) / 2
                    // Top uses the height with the same size, which centres the icon vertically
                    // even when the cropped matrix is not square.
                    val top = (rect.height - size) / 2
                    val iconBm =
                        Bitmap.createBitmap(
                            size,
                            size,
                            Bitmap.Config.ARGB_8888
                        )
                    // The drawable renders only within its bounds, so they are set to the icon
                    // bitmap size before drawing into it.
                    qrDrawable.setBounds(0, 0, size, size)
                    qrDrawable.draw(Canvas(iconBm))
                    // Source and destination rectangles are the same size, so the icon is copied
                    // without scaling into the centre box.
                    drawBitmap(
                        iconBm,
                        Rect(0, 0, size, size),
                        Rect(left, top, left + size, top + size),
                        paint
                    )
                }
            }
            bitmap
        }.onFailure {
            GCLog.e(
                "UserAchievementShareActivity",
                "generateQRCode failed : ${it.message}"
            )
        }.getOrNull()

    }

    /**
     * Scans columns from the left and returns the first one holding any set bit; a matrix with no
     * set bit gives 0.
     */
    private fun findLeft(rect: com.google.zxing.common.BitMatrix): Int {
        val sum = rect.width
        for (i in 0 until sum) {
            for (j in 0 until rect.height) {
                if (rect.get(i, j))
                    return i
            }
        }
        return 0
    }

    /**
     * Scans columns from the right; with no set bit it returns width - 1, so an empty matrix is
     * kept at full width.
     */
    private fun findRight(rect: com.google.zxing.common.BitMatrix): Int {
        val sum = rect.width
        for (i in sum - 1 downTo 0) {
            for (j in 0 until rect.height) {
                if (rect.get(i, j))
                    return i
            }
        }
        return sum - 1
    }

    /**
     * Scans rows from the top for the first set bit, falling back to 0 when the matrix is empty.
     */
    private fun findTop(rect: com.google.zxing.common.BitMatrix): Int {
        val sum = rect.height
        for (j in 0 until sum) {
            for (i in 0 until rect.width) {
                if (rect.get(i, j))
                    return j
            }
        }
        return 0
    }

    /**
     * Scans rows from the bottom; with no set bit it returns height - 1, so an empty matrix keeps
     * its full height.
     */
    private fun findBottom(rect: com.google.zxing.common.BitMatrix): Int {
        val sum = rect.height
        for (j in sum - 1 downTo 0) {
            for (i in 0 until rect.width) {
                if (rect.get(i, j))
                    return j
            }
        }
        return sum - 1
    }
    //region [share badge]
    /**
     * 成就徽章分享页面曝光 多参公参
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810093196002")
    fun reportDialogExposure(
        first_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        current_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        first_page_id: Int = ReportArgsHelper.first_page_id,
        current_page_id: Int = ReportArgsHelper.current_page_id,
        ass_id: String = "F196",
        exposure: String,
        badge_id: String
    ) {
        //代码至切面编程
    }

    /**
     * 成就徽章分享页面点击 多参公参
     */
    @AopKeep
    @GCVarReportPoint(eventId = "8810093196003")
    fun reportDialogClick(
        first_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        current_page_code: String = ReportPageCode.PAGER_ACHIEVEMENT_DETAIL.code,
        first_page_id: Int = ReportArgsHelper.first_page_id,
        current_page_id: Int = ReportArgsHelper.current_page_id,
        ass_id: String = "F196",
        share_channel: String,
        item_pos: Int,
        badge_id: String
    ) {
        //代码至切面编程
    }
    //endregion
}
