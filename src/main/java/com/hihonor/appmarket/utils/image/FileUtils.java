/*
 * Copies a video from a file-path Uri into a destination directory, and resolves local paths,
 * extensions and sizes for Uris through the ContentResolver. compressVideo asks generateFilePath
 * for the target path, which creates the directory and picks the file name, then streams the
 * source bytes across in 1 KB chunks. getFileExtensionByUri relies on getFilePathByUri, which
 * answers file Uris from the Uri itself and content Uris from the _data column. getMPFileSize
 * reads the _size column on its own. Failures are logged and become null, -1 or a File for
 * whatever path was computed, rather than being thrown.
 */
package com.hihonor.appmarket.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.hihonor.appmarket.utils.MarketLog;
import com.hihonor.gamecenter.com_utils.image.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CodeHelpers;
import unnamed.LogRegistryHelper;
import unnamed.EncoderFactoryHelper;

public final class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Copies the video at inputUri to a path built from destDir, prefix/outputFileName and extension.
     */
    public static File compressVideo(Context context, Uri inputUri, Uri outputUri, String extension, String destDir, String prefix, String outputFileName) {
        // Stays empty if generateFilePath throws, so the returned File then has an empty path.
        String strGenerateFilePath = "";
        FileOutputStream fileOutputStream = null;
        try {
            strGenerateFilePath = generateFilePath(context, destDir, inputUri, extension, prefix, outputFileName);
            File file = new File(strGenerateFilePath);
            // The source is read from inputUri.getPath() directly, without going through the
            // ContentResolver.
            File sourceFile = new File(inputUri.getPath());
            byte[] buffer = new byte[1024];
            try (FileInputStream fileInputStream = new FileInputStream(sourceFile)) {
                // The output stream is opened outside the try-with-resources so that the finally
                // block closes it; the input stream is closed by the try-with-resources.
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int readCount = fileInputStream.read(buffer);
                    // read returns -1 at end of stream; a zero count also ends the loop.
                    if (readCount <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, readCount);
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the method still returns a File for the computed path, whose
            // content may be partial or absent.
            MarketLog.e(TAG, "Error processing video: " + e.getMessage());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // close failure is ignored
                }
            }
        }
        return new File(strGenerateFilePath);
    }

    /**
     * Builds the path from destDir's canonical path, a separator, the file name, a dot and the
     * extension. The file name is outputFileName when it is non-empty; otherwise it is prefix
     * followed by the first element FileUtil.splitFileName returns for the name
     * FileUtil.getFileName gives for the Uri.
     */
    private static String generateFilePath(Context context, String destDir, Uri uri, String extension, String prefix, String outputFileName) throws Exception {
        File file = new File(destDir);
        if (!file.exists()) {
            // The result of mkdirs is not checked, so a failure here only shows up when the output
            // stream is opened.
            file.mkdirs();
        }
        // Normalises a null prefix to an empty string before it starts the generated name.
        if (prefix == null || prefix.length() == 0) {
            prefix = "";
        }
        String fileName;
        if (outputFileName == null || outputFileName.length() == 0) {
            fileName = EncoderFactoryHelper.newBuilderWith(prefix).append(FileUtil.INSTANCE.splitFileName(FileUtil.INSTANCE.getFileName(context, uri))[0]).toString();
        } else {
            fileName = outputFileName;
        }
        return CodeHelpers.appendFourAndString(new StringBuilder().append(file.getCanonicalPath()), File.separator, fileName, ".", extension);
    }

    /**
     * Returns the text after the last dot only when that dot follows the last slash and is not the
     * final character. For "/x/clip.mp4" the dot at index 7 follows the slash at index 2 and is
     * before index 10, giving "mp4". "/x.d/file" and "/x/clip." give null, as does a Uri with no
     * resolvable path.
     */
    public static String getFileExtensionByUri(Context context, Uri uri) {
        String filePathByUri = getFilePathByUri(context, uri);
        if (filePathByUri != null && filePathByUri.lastIndexOf('.') > filePathByUri.lastIndexOf('/') && filePathByUri.lastIndexOf('.') < filePathByUri.length() - 1) {
            return filePathByUri.substring(filePathByUri.lastIndexOf('.') + 1);
        }
        return null;
    }

    /**
     * Returns a file Uri's path directly and reads the _data column of the first row for a content
     * Uri. It returns null for other schemes, for an empty result, or when the query fails.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        String string = null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Cursor cursorQuery = null;
        try {
            cursorQuery = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursorQuery != null) {
                if (cursorQuery.moveToFirst()) {
                    // getColumnIndexOrThrow throws when _data is absent; that exception is caught
                    // below and the method returns null.
                    int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("_data");
                    if (columnIndexOrThrow > -1) {
                        string = cursorQuery.getString(columnIndexOrThrow);
                    }
                }
                cursorQuery.close();
            }
        } catch (Exception e) {
            MarketLog.i(TAG, "Error querying the content resolver: " + e.getMessage());
        } finally {
            // Closes the cursor here only when an exception skipped the close above.
            if (cursorQuery != null) {
                try {
                    if (!cursorQuery.isClosed()) {
                        cursorQuery.close();
                    }
                } catch (Exception e) {
                    LogRegistryHelper.logExceptionMessage(e, new StringBuilder("Cursor close failed! error: "), TAG);
                }
            }
        }
        return string;
    }

    /**
     * Returns the _size value of the first row for the Uri. It returns -1 when the query gives no
     * cursor or no rows, when the column is missing, or when the query throws. The
     * try-with-resources closes the cursor on every path.
     */
    public static long getMPFileSize(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] projection = {"_size"};
        try (Cursor cursorQuery = contentResolver.query(uri, projection, null, null, null)) {
            if (cursorQuery != null && cursorQuery.moveToFirst()) {
                int columnIndex = cursorQuery.getColumnIndex("_size");
                if (columnIndex == -1) {
                    MarketLog.i(TAG, "column: _size doesn't exist!");
                } else {
                    return cursorQuery.getLong(columnIndex);
                }
            }
        } catch (Exception e) {
            LogRegistryHelper.logExceptionMessage(e, new StringBuilder("getMPFileSize failed! error: "), TAG);
        }
        return -1L;
    }

}
