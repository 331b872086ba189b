/*
 * Lets the user pick images or videos and prepares the chosen images for upload. Permission checks
 * run first; a denied request ends the call, and onRequestPermissionsResult replays the selection
 * once the missing permission is granted, using the saved mIsUpload, mSelectMediaType and last
 * lists. Image results lose files over the size limit and are then compressed or copied on a
 * background coroutine. The resulting PicFileBean list goes to PictureUploadViewModel, whose
 * LiveData reports progress through the abstract hooks. The compressor and the compress directory
 * are shared state: the directory is emptied in initData, and the compressor is closed after each
 * batch and in onDestroy.
 */
package com.hihonor.bu_community.forum.activity

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.R
import com.hihonor.bu_community.base.BaseCommunityActivity
import com.hihonor.bu_community.bean.PictureSelectParams
import com.hihonor.bu_community.forum.viewmodel.PictureUploadViewModel
import com.hihonor.bu_community.util.CommunityPictureSelectUtil
import com.hihonor.gamecenter.bu_h5.utils.PicCompressor
import com.hihonor.bu_community.util.FileHelp
import com.hihonor.gamecenter.base_net.bean.PicFileBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.com_utils.image.ImageUtils
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.picture.lib.config.SelectMimeType
import com.hihonor.picture.lib.entity.LocalMedia
import com.hihonor.picture.lib.interfaces.OnResultCallbackListener
import com.hihonor.picture.lib.utils.SdkVersionUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply removeItem, selectMediaResult and uploadResult, and may override
 * uploadComplete. The selector, preparation and permission methods are open, so subclasses can
 * replace any step of the flow.
 */
abstract class BasePictureUploadActivity<VM : BaseDataViewModel<*>, VB : ViewDataBinding> :
    BaseCommunityActivity<VM, VB>() {

    /**
     * Set to null every time a permission dialog is requested; it is never set to a view here.
     */
    protected var lastFocusedView: View? = null

    /**
     * Every permission request uses this same code. The result handler does not read it and
     * instead branches on the name of the first permission in the result.
     */
    val PERMISSION_REQUEST = 1101

    /**
     * Assigned in initView. initLiveDataObserve dereferences it, so initView must run before
     * initLiveDataObserve.
     */
    private lateinit var uploadViewModel: PictureUploadViewModel

    /**
     * 压缩图片的路径
     */
    private var compressDir: String = ""
    /**
     * Built lazily by compressorPath on the first image that needs compressing. It is closed after
     * every batch and again in onDestroy.
     */
    private var compressor: PicCompressor? = null

    /**
     * Keeps the images from the last selection. It is used to skip re-uploading items that already
     * have a serverUrl, and selector results remove the entries the user deselected.
     */
    protected var lastSelectList: MutableList<PicFileBean> = ArrayList()
    /**
     * Saved by selectVideo only after all permissions pass, so a replay after a permission grant
     * uses this saved list.
     */
    protected var lastSelectVideoList: List<PicFileBean> = ArrayList()

    /**
     * 当前需要选择的，媒体类型，1为图片 2为视频
     */
    private var mSelectMediaType: Int = 1

    /**
     * 当前是否是去请求服务端上传
     */
    private var mIsUpload: Boolean = true

    var sign: String = ""

    var path: String = ""

    companion object {
        private const val TAG = "BasePictureUploadActivity"
        const val SELECT_MEDIA_PHOTO: Int = 1 //选择照片类型
        const val SELECT_MEDIA_VIDEO: Int = 2 //选择视频类型
    }

    override fun initView() {
        uploadViewModel = ViewModelProvider(this).get(PictureUploadViewModel::class.java)
    }

    override fun initData() {
        initPath()
    }

    /**
     * The uploaded bean is delivered together with postedCount and the size of originalUploadList.
     * The !! operators throw if either value is null when a result arrives.
     */
    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        uploadViewModel.updateResultData.observe(this) { data ->
            uploadResult(data!!, uploadViewModel.postedCount, uploadViewModel.originalUploadList!!.size)
        }
        uploadViewModel.uploadFailed.observe(this) { message ->
            XToast.showShortToast(message!!)
        }
        // A false value is ignored, so the loading dialog stays open until a true value arrives.
        uploadViewModel.updateComplete.observe(this) { succ ->
            if (succ) {
                dismissLoadingDialog()
                uploadComplete()
            }
        }
    }

    /**
     * 检查总控权限
     */
    private fun batchCheckPermission(): Boolean {
        // The camera check comes first. Each check that fails starts a permission request and
        // returns, so a single call opens at most one dialog, and the result handler continues the
        // chain.
        if (!checkRequestPermission(Manifest.permission.CAMERA)) {
            return false
        }
        if (!checkStoragePermission()) {
            return false
        }
        return true
    }

    /**
     * 检查读写权限
     */
    private fun checkStoragePermission(): Boolean {
        // Only the single permission from getReadGalleryPermission is checked, but the whole array
        // from getReadGalleryPermissions is requested.
        if (ContextCompat.checkSelfPermission(this, PermissionHelper.getReadGalleryPermission()) == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            lastFocusedView = null
            ActivityCompat.requestPermissions(this, PermissionHelper.getReadGalleryPermissions(), PERMISSION_REQUEST)
            return false
        }
    }

    private fun initPath() {
        // compressDir ends with a separator. getCompressor depends on this when it compares the
        // directory with a canonical parent path plus a separator.
        compressDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() +
                File.separator + "ForumCompress" + File.separator

        val file = File(compressDir)
        // mkdir creates only the last level of the path. If the directory already exists, leftover
        // files from an earlier session are cleared instead.
        if (!file.exists()) {
            file.mkdir()
        } else {
            FileHelp.recursionDeleteFile(file, false)
        }
    }

    /**
     * 上传选择的图片，压缩完成后交给 onCompressPicGot 处理
     * @param pictureList List<LocalMedia>
     */
    fun onUploadPicture(pictureList: MutableList<LocalMedia>?) {
        // Null or empty input returns before the loading dialog is shown, so no dialog is left
        // open.
        if (pictureList.isNullOrEmpty()) {
            return
        }
        showLoadingDialog(R.string.upload_pic)
        // Reading file sizes and compressing block the thread, so they run on Default. Only the
        // hand-off to onCompressPicGot switches back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val shouldPostList = onPrepareUpload(pictureList)

            // The list is empty when every picture exceeded the size limit, or when compression
            // threw on any item.
            if (shouldPostList.isEmpty()) {
                dismissLoadingDialog()
                return@launch
            }
            withContext(Dispatchers.Main) {
                onCompressPicGot(shouldPostList)
            }
        }
    }

    /**
     * 压缩图片结果
     * @param shouldPostList List<PicFileBean>
     */
    open fun onCompressPicGot(shouldPostList: List<PicFileBean>) {
        // onUploadPicture never passes an empty list here; this branch only matters when a
        // subclass calls the method directly. The loading dialog is shown again before the view
        // model upload starts.
        if (shouldPostList.isEmpty()) {
            showToast(getString(R.string.pic_broken))
        } else {
            showLoadingDialog(R.string.upload_pic)
            uploadViewModel.uploadImageList(shouldPostList, "")
        }
    }

    /**
     * 准备上传
     * @param picsList List<LocalMedia>
     * @return List<PicFileBean>
     */
    open fun onPrepareUpload(picsList: MutableList<LocalMedia>): List<PicFileBean> {
        // picsList is changed in place. Oversized items are removed first, so the indexes given
        // during compression count positions in the filtered list.
        GCLog.i(TAG, "onPrepareUpload start")
        filterSelectedPhotos(picsList)
        val shouldPostList = batchCompressorSelectedPhotos(picsList)
        return shouldPostList
    }

    /**
     * 过滤需要上传的图片
     * @param picsList MutableList<LocalMedia>
     */
    private fun filterSelectedPhotos(picsList: MutableList<LocalMedia>) {
        // The byte length is divided by 1024 twice to get megabytes. For example, 31,457,280 bytes
        // gives 30.0; with a limit of 20 the item is removed. If uriToFile returns null, the size
        // counts as 0 and the item is kept. Only one toast is shown, however many items are
        // removed.
        var isSizeLimit = false
        val it = picsList.iterator()
        while (it.hasNext()) {
            val item = it.next()

            val uri: Uri = Uri.parse(item.path)
            val fileSize = ImageUtils.uriToFile(uri, this@BasePictureUploadActivity)

            val fileSizeNum = fileSize?.length()?.toFloat()?.div(1024)?.div(1024)?:0f
            if (fileSizeNum > BaseConfigMonitor.UPLOAD_IMAGE_SIZE) {
                GCLog.e(TAG, "onPrepareUpload file size > 20M")
                // Items are removed through the iterator because removing from the list while
                // iterating would throw ConcurrentModificationException.
                it.remove()
                isSizeLimit = true
                continue
            }
        }
        if (isSizeLimit) {
            XToast.showShortToast(
                getString(R.string.upload_file_size_limit, "${BaseConfigMonitor.UPLOAD_IMAGE_SIZE} MB")
            )
        }
    }

    /**
     * 批量压缩图片
     * @param picsList List<LocalMedia>
     * @return ArrayList<PicFileBean>
     */
    private fun batchCompressorSelectedPhotos(picsList: List<LocalMedia>): ArrayList<PicFileBean> {
        // Items already uploaded (same path in lastSelectList and a non-empty serverUrl) are
        // reused, not compressed again. Every item gets its index in picsList. An exception stops
        // the loop, the user is told, and an empty list is returned.
        val shouldPostList: ArrayList<PicFileBean> = ArrayList()
        try {
            for (index in picsList.indices) {
                val localMedia = picsList[index]
                val position = containsMedia(lastSelectList, localMedia)
                if (position != -1 && lastSelectList[position].serverUrl.isNotEmpty()) {
                    // The reused bean is changed in place, so the same object in lastSelectList
                    // gets the new index.
                    lastSelectList[position].position = index
                    shouldPostList.add(lastSelectList[position])
                } else {
                    val pictureCompressUrl = getCompressor(localMedia)
                    shouldPostList.add(PicFileBean(localMedia, pictureCompressUrl, "", "", index))
                }
            }
        } catch (e: Exception) {
            GCLog.e(TAG, "onPrepareUpload error, message:${e.message}")
            shouldPostList.clear()
            XToast.showShortToast(getString(R.string.pic_broken))
        }

        // This runs after the try/catch, so the compressor is also closed when a batch fails
        // partway through.
        compressor?.apply { closeFile() }

        GCLog.i(TAG, "onPrepareUpload end")
        return shouldPostList
    }

    /**
     * 压缩图片
     * @param pictureCompressUrl String
     * @return String
     */
    private fun compressorPath(pictureCompressUrl: String): String {
        // Created once and then reused. Output is JPEG with a maximum width of 1080 and quality
        // 100, written into compressDir.
        if (compressor == null) {
            compressor = PicCompressor(this)
                .setMaxWidth(1080)
                .setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(compressDir)
        }
        // If compressToFile yields null, the original path is returned and that image is uploaded
        // without compression.
        val compressUrl = compressor?.compressToFile(pictureCompressUrl)?.path ?: pictureCompressUrl

        return compressUrl
    }

    /**
     * 当发布动态时，为了防止重复压缩图片，需要判断相册中的图片， 在onPrepareUpload中，如果已存在则跳过；
     * @param list MutableList<PicFileBean>
     * @param localMedia LocalMedia?
     * @return Int
     */
    open fun containsMedia(list: MutableList<PicFileBean>?, localMedia: LocalMedia?): Int {
        if (list != null && localMedia != null) {
            for (index in list.indices) {
                if (localMedia.path == list[index].sourceFile.path) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * 获取压缩图片
     * @param localMedia LocalMedia
     * @return String
     */
    fun getCompressor(localMedia: LocalMedia): String {
        val pictureCompressUrl = localMedia.path!!
        val fileName = localMedia.fileName
        if (TextUtils.isEmpty(pictureCompressUrl)) {
            return pictureCompressUrl
        }

        val pictureCompressFile = File(pictureCompressUrl)
        val folderPath = try {
            // If the parent is missing, or canonicalPath throws, the original path is returned
            // uncompressed.
            if (pictureCompressFile.parentFile == null) {
                return pictureCompressUrl
            } else {
                pictureCompressFile.parentFile.canonicalPath + File.separator
            }
        } catch (e: Exception) {
            GCLog.e(TAG, "getCompressor file error: ${e.message}")
            return pictureCompressUrl
        }

        // Before Q the path keeps the file extension. From Q on the path may be a content URI, so
        // fileName is checked instead, and fileName!! throws if it is null.
        val isPng = if (!SdkVersionUtils.isQ()) {
            pictureCompressUrl.endsWith("png") || pictureCompressUrl.endsWith("PNG")
        } else {
            fileName!!.endsWith("png") || fileName.endsWith("PNG")
        }

        // 判断是否PNG
        if ((!TextUtils.isEmpty(compressDir) && compressDir == folderPath) || isPng) {
            return if (pictureCompressUrl.startsWith("content://")) {
                localMedia.realPath!!
            } else {
                pictureCompressUrl
            }
        }

        // 判断是否GIF
        if (!SdkVersionUtils.isQ()) {
            if (pictureCompressUrl.endsWith("gif") || pictureCompressUrl.endsWith("GIF")) {
                return pictureCompressUrl
            }
        } else if (!TextUtils.isEmpty(fileName)) {
            if (fileName!!.endsWith("gif") || fileName.endsWith("GIF")) {
                var mCursor: Cursor? = null
                var pfd: ParcelFileDescriptor? = null
                var fis: FileInputStream? = null
                try {
                    val uri = Uri.parse(pictureCompressUrl)
                    mCursor = contentResolver.query(uri, null, null, null, null)
                    if (mCursor != null) {
                        val displayNameIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                        // Only the first row is read. Its DISPLAY_NAME is used as the name of the
                        // cache file, so two GIFs with the same name overwrite each other.
                        mCursor.moveToFirst()
                        val fileTempName = mCursor.getString(displayNameIndex)
                        pfd = contentResolver.openFileDescriptor(uri, "r")
                        if (pfd != null) {
                            fis = FileInputStream(pfd.fileDescriptor)
                            val cacheFile = File(cacheDir.path + File.separator + "images" + File.separator + fileTempName)
                            // If the copy fails, execution falls through to compressorPath with
                            // the original content URI.
                            if (copyFile(fis, cacheFile)) {
                                return cacheFile.path
                            }
                        }
                    }
                } catch (e: Exception) {
                    GCLog.e(TAG, "getCompressor ParcelFileDescriptor error: ${e.message}")
                    return pictureCompressUrl
                } finally {
                    // copyFile already closes fis, so closing it again here is a second, quiet
                    // close.
                    FileHelper.closeQuietly(mCursor)
                    FileHelper.closeQuietly(pfd)
                    FileHelper.closeQuietly(fis)
                }
            }
        }
        return compressorPath(pictureCompressUrl)
    }

    /**
     * isCompress is false because compression is done here in getCompressor, not by the selector.
     */
    open fun buildPictureSelector(
        selectLocalMedia: MutableList<LocalMedia>,
        isUpload: Boolean? = true,
        maxSelectNum: Int = 18
    ) {
        val pictureSelectParams = PictureSelectParams()
        pictureSelectParams.maxSelectNum = maxSelectNum
        pictureSelectParams.isCompress = false
        pictureSelectParams.selectionData = selectLocalMedia

        CommunityPictureSelectUtil.selectPhotoVideo(
            this,
            pictureSelectParams,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(data: ArrayList<LocalMedia>?) {
                    GCLog.i(TAG, "buildPictureSelector(), onResult size:${data?.size}")

                    //如果用户取消了已经选中的元素，则delete掉
                    if (!data.isNullOrEmpty()) {
                        val it = lastSelectList.iterator()
                        while (it.hasNext()) {
                            val item = it.next()

                            if (!data.contains(item.sourceFile)) {
                                removeItem(item)
                                it.remove()
                            }
                        }
                    }

                    if (!data.isNullOrEmpty()) {
                        // Without upload, the results are still filtered by size off the main
                        // thread, and selectMediaResult is then called on Main with the photo
                        // type.
                        if (isUpload == true) {
                            onUploadPicture(data)
                        } else {
                            this@BasePictureUploadActivity.lifecycleScope.launch(Dispatchers.Default) {
                                filterSelectedPhotos(data)

                                withContext(Dispatchers.Main) {
                                    selectMediaResult(data, SELECT_MEDIA_PHOTO)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 使用图片选择器库
     * @param selectLocalMedia MutableList<LocalMedia>
     * @param isUpload Boolean?
     * @param maxSelectNum Int
     */
    open fun buildVideoSelector(
        selectLocalMedia: MutableList<LocalMedia>,
        isUpload: Boolean? = false,
        maxSelectNum: Int = 5
    ) {
        // Sets video-only mode with the mp4 MIME type, a grid of three columns, and a minimum clip
        // length of 2 seconds.
        val pictureParameterStyle = PictureSelectParams()
        pictureParameterStyle.chooseMode = SelectMimeType.ofVideo()
        pictureParameterStyle.maxSelectNum = maxSelectNum
        pictureParameterStyle.imageSpanCount = 3
        pictureParameterStyle.selectionData = selectLocalMedia
        pictureParameterStyle.mimeType = "video/mp4"
        pictureParameterStyle.maxFileSize = 1024
        pictureParameterStyle.videoMinSecond = 2

        CommunityPictureSelectUtil.selectPhotoVideo(
            this,
            pictureParameterStyle,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(data: ArrayList<LocalMedia>?) {
                    GCLog.i(TAG, "buildVideoSelector(), onResult size:${data?.size}")

                    //如果用户取消了已经选中的元素，则delete掉
                    if (!data.isNullOrEmpty()) {
                        // Deselected entries are pruned from lastSelectList here, not from
                        // lastSelectVideoList.
                        val it = lastSelectList.iterator()
                        while (it.hasNext()) {
                            val item = it.next()
                            if (!data.contains(item.sourceFile)) {
                                removeItem(item)
                                it.remove()
                            }
                        }
                    }

                    // Video results go straight to selectMediaResult, with no size filtering,
                    // compression or upload.
                    if (!data.isNullOrEmpty()) {
                        selectMediaResult(data, SELECT_MEDIA_VIDEO)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Called for each previously selected bean that the user deselected, before that bean is
     * removed from lastSelectList.
     */
    abstract fun removeItem(picFileBean: PicFileBean)

    abstract fun selectMediaResult(selectedList: List<LocalMedia>, mediaType: Int)

    /**
     * Called on the main thread for each bean the view model reports, with the running posted
     * count and the total list size.
     */
    abstract fun uploadResult(picFileBean: PicFileBean, postedCount: Int, total: Int)

    open fun uploadComplete() {}

    /**
     * 选择照片
     * @param selectedList MutableList<LocalMedia>
     * @param isUpload Boolean
     * @param maxSelectNum Int
     */
    open fun selectPhotoFromLocalMedia(
        selectedList: MutableList<LocalMedia>,
        isUpload: Boolean = true,
        maxSelectNum: Int = 18
    ) {
        // mIsUpload is saved before the permission check so that a replay after the grant uses the
        // same choice.
        mIsUpload = isUpload
        // 检查权限
        if (!batchCheckPermission()) {
            return
        }
        mSelectMediaType = SELECT_MEDIA_PHOTO
        buildPictureSelector(selectedList, isUpload, maxSelectNum)
    }

    /**
     * 选择照片
     * @param selectedList MutableList<PicFileBean>
     * @param isUpload Boolean
     * @param maxSelectNum Int
     */
    open fun selectPhotoFromPicFile(
        selectedList: MutableList<PicFileBean>,
        isUpload: Boolean = true,
        maxSelectNum: Int = 18
    ) {
        mIsUpload = isUpload
        // 检查权限
        if (!batchCheckPermission()) {
            return
        }
        mSelectMediaType = SELECT_MEDIA_PHOTO
        // This keeps a reference to the caller's list, not a copy, so the pruning in the selector
        // callback also changes the caller's list.
        lastSelectList = selectedList

        val localMediaList = mutableListOf<LocalMedia>()
        for (index in selectedList.indices) {
            val selectBean = selectedList[index]
            val localMedia = selectBean.sourceFile
            // Adding at the current size appends each item, so the order of the source files
            // follows selectedList.
            localMediaList.add(localMediaList.size, localMedia)
        }
        buildPictureSelector(localMediaList, isUpload, maxSelectNum)
    }

    /**
     * 请求权限失败回调
     */
    open fun requestPermissionFail() {
        return
    }

    /**
     * 这里需要检查哪些权限被拒绝
     * 选择视频，需要3个权限，分别是相机，录音，读写
     * @param selectedList List<PicFileBean>
     * @param isUpload Boolean
     * @param maxSelectNum Int
     */
    open fun selectVideo(
        selectedList: List<PicFileBean>,
        isUpload: Boolean = false,
        maxSelectNum: Int = 5
    ) {
        mIsUpload = isUpload
        // 检查相机以及麦克风权限
        mSelectMediaType = SELECT_MEDIA_VIDEO
        // Permissions are checked in the order camera, microphone, storage. Each failure requests
        // one permission and returns.
        if (!checkRequestPermission(Manifest.permission.CAMERA)) {
            return
        }
        if (!checkRequestPermission(Manifest.permission.RECORD_AUDIO)) {
            return
        }

        if (!checkStoragePermission()) {
            return
        }

        lastSelectVideoList = selectedList
        val localMediaList = mutableListOf<LocalMedia>()
        for (index in lastSelectVideoList.indices) {
            localMediaList.add(lastSelectVideoList[index].sourceFile)
        }
        // Always passes false for isUpload to the video selector, whatever value was given.
        buildVideoSelector(localMediaList, false, maxSelectNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the compressor in case the activity is destroyed after a batch and before another
        // close.
        compressor?.apply {
            closeFile()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first permission and its first grant result are inspected. For a storage
        // request, the first entry of getReadGalleryPermissions decides the branch.
        if (permissions.isNullOrEmpty()) {
            return
        }
        when (permissions[0]) {
            // On grant, the camera is checked again; if it is granted, the selection is replayed,
            // and the replay runs the full check chain again. Photo replays always go through
            // selectPhotoFromPicFile with lastSelectList and the default maximum of 18.
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                // A denial or an empty result array opens the settings dialog and calls the
                // requestPermissionFail hook.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showSettingDialog(R.string.permission_content_one)
                    requestPermissionFail()
                } else {
                    //去请求另一个权限
                    if (checkRequestPermission(Manifest.permission.CAMERA)) {
                        if (mSelectMediaType == SELECT_MEDIA_VIDEO) {
                            selectVideo(
                                selectedList = lastSelectVideoList,
                                isUpload = mIsUpload
                            )
                        } else {
                            selectPhotoFromPicFile(
                                selectedList = lastSelectList,
                                isUpload = mIsUpload
                            )
                        }
                    }
                }
            }
            // Example: the camera is granted here, storage is still missing, so
            // checkStoragePermission starts that request and returns false. The storage branch
            // then completes the replay.
            Manifest.permission.CAMERA -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showSettingDialog(R.string.permission_content_two)
                    requestPermissionFail()
                } else {
                    //去请求另一个权限
                    if (checkStoragePermission()) {
                        if (mSelectMediaType == SELECT_MEDIA_VIDEO) {
                            selectVideo(
                                selectedList = lastSelectVideoList,
                                isUpload = mIsUpload
                            )
                        } else {
                            selectPhotoFromPicFile(
                                selectedList = lastSelectList,
                                isUpload = mIsUpload
                            )
                        }
                    }
                }
            }
            // The microphone is only requested for video, so only the video flow is replayed here.
            // selectVideo then checks storage itself.
            Manifest.permission.RECORD_AUDIO -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showSettingDialog(R.string.permission_content_send_post_record_audio)
                    requestPermissionFail()
                } else {
                    //去请求另一个权限
                    if (checkRequestPermission(Manifest.permission.CAMERA)) {
                        if (mSelectMediaType == SELECT_MEDIA_VIDEO) {
                            selectVideo(
                                selectedList = lastSelectVideoList,
                                isUpload = mIsUpload
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查权限
     * @param permission String-需要检测的权限
     * @return Boolean-true有权限
     */
    private fun checkRequestPermission(permission: String): Boolean {
        // On denial the request is started and false is returned right away. The outcome only
        // arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            lastFocusedView = null
            ActivityCompat.requestPermissions(this, arrayOf(permission), PERMISSION_REQUEST)
            return false
        }
    }

    /**
     * 文件拷贝
     * @param srcFileIs FileInputStream
     * @param targetFile File
     * @return Boolean-true，拷贝成功
     */
    private fun copyFile(srcFileIs: FileInputStream, targetFile: File): Boolean {
        // Any existing target file is deleted first, and the data is copied in 1024-byte chunks.
        // Any exception during the copy returns false. Exceptions while closing are only logged,
        // and both streams, including the caller's, are closed either way.
        var bos: OutputStream? = null
        try {
            val parentDir = targetFile.parentFile
            if (null != parentDir && !parentDir.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be created,
                // FileOutputStream throws and false is returned.
                parentDir.mkdirs()
            }
            if (targetFile.exists()) {
                targetFile.delete()
            }
            bos = FileOutputStream(targetFile)
            val buff = ByteArray(1024)
            var len: Int
            while (srcFileIs.read(buff).also { len = it } > 0) {
                bos.write(buff, 0, len)
            }
            bos.flush()
        } catch (e: Exception) {
            return false
        } finally {
            try {
                bos?.close()
            } catch (e: IOException) {
                GCLog.e(TAG, "copyFile catch exception")
            }
            try {
                srcFileIs.close()
            } catch (e: IOException) {
                GCLog.e(TAG, "copyFile catch exception")
            }
        }
        return true
    }
}
