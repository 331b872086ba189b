/*
 * Serves icon images to other apps through ContentProvider queries, returning the bytes of an
 * image one block of at most 10000 bytes per call. query checks a boot interception flag and the
 * itemV2 URI pattern, reads the byte offset and image URL from selectionArgs and the cache
 * namespace from the URI's last segment, then passes them to getImageData. That method turns the
 * cached bitmap, or a bundled default drawable when none is found, into bytes, keeps real hits in
 * a per-URL map, and returns one row describing the requested slice. Writes are not supported.
 */
package com.hihonor.gamecenter.router.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hihonor.base_logger.GCLog;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.com_utils.image.ImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CodeHelpers;

@NBSInstrumented
public class IconProvider extends ContentProvider {
    private static final String TAG = "IconProvider";
    /**
     * Column names of the single row a query returns: the block's start offset, the block's byte
     * count, the icon's total byte count and the block bytes. The cursors are built with literal
     * "position" and "data", which equal these constants.
     */
    public static final String COLUMN_BLOCKLENGTH = "blocklength";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_POSITION = "position";
    /**
     * The * matches one path segment, which query passes on as the image cache namespace.
     */
    public static final String ITEM = "itemV2/*";
    /**
     * Bytes of the icon last loaded by getImageData2, paired with iconToken; it stays null until
     * that method first loads one.
     */
    private byte[] iconBytes;
    /**
     * match returns -1 for any unregistered URI and 1 for the itemV2 pattern added in onCreate.
     */
    private final UriMatcher msMatcher = new UriMatcher(-1);
    /**
     * Set to the size of the block being served just before each row is built.
     */
    public int IMAGE_BLOCK = 10000;
    /**
     * The URL whose bytes iconBytes holds. It is cleared when the image is missing, so the default
     * icon is not reused for that URL.
     */
    private String iconToken = "";
    /**
     * Per-URL byte cache for getImageData. It is concurrent because provider queries can arrive on
     * several binder threads at once.
     */
    private final Map<String, byte[]> iconBytesMap = new ConcurrentHashMap<>();

    /**
     * Copies length bytes starting at startPosition into a new array. If the range falls outside
     * source, it logs and returns null, which then becomes the row's data value.
     */
    private byte[] subByte(byte[] source, int startPosition, int length) {
        byte[] result = new byte[length];
        try {
            System.arraycopy(source, startPosition, result, 0, length);
            return result;
        } catch (Exception e) {
            CodeHelpers.logExceptionToGc(e, new StringBuilder("subByte Exception:"), TAG);
            return null;
        }
    }

    /**
     * Writes are not supported: delete and update report zero rows, and insert returns null.
     */
    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getPackageName());
        sb.append(".imageservice.CONTENT_URI");
        this.msMatcher.addURI(sb.toString(), ITEM, 1);
        return false;
    }

    @Override // android.content.ContentProvider
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int parseInt;
        // While this flag is set, every query returns null before the URI is even checked.
        if (BootController.INSTANCE.isAmsServiceIntercept()) {
            GCLog.w(TAG, "ImageProvider,Exception query");
            return null;
        } else if (this.msMatcher.match(uri) != 1 || selectionArgs == null || selectionArgs.length == 0) {
            GCLog.e(TAG, "ImageProvider,query ERROR");
            return null;
        } else {
            try {
                String[] split = uri.toString().split("/itemV2/");
                // selectionArgs[0] is a byte offset. A non-numeric value throws
                // NumberFormatException, which is caught below and yields null.
                parseInt = Integer.parseInt(selectionArgs[0]);
                // The second arg is the image URL, trimmed. A missing or blank URL returns null
                // rather than an empty cursor.
                String imageUrl = selectionArgs.length >= 2 ? selectionArgs[1].trim() : null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    return getImageData(imageUrl, parseInt, split[1]);
                }
                return null;
            } catch (NumberFormatException e) {
                GCLog.w(TAG, "parseInt, Int parse is fail");
                return null;
            }
        }
    }

    @Override // android.content.ContentProvider
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private MatrixCursor getImageData(String imageUrl, int currentBlock, String namespace) {
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"position", COLUMN_BLOCKLENGTH, COLUMN_LENGTH, "data"});
        try {
            // A map hit skips the bitmap lookup and the encoding entirely.
            byte[] iconData = this.iconBytesMap.get(imageUrl);
            if (iconData == null) {
                ImageUtils imageUtils = ImageUtils.INSTANCE;
                Bitmap imageFromOnlyCache = imageUtils.getImageFromOnlyCache(getContext(), imageUrl, namespace);
                boolean foundInCache = imageFromOnlyCache != null;
                if (imageFromOnlyCache == null) {
                    // Two-pass decode of the bundled drawable. The first pass, with
                    // inJustDecodeBounds set, only fills the size fields in options; the second
                    // pass decodes the pixels.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_android, options);
                    options.inJustDecodeBounds = false;
                    imageFromOnlyCache = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_android, options);
                    GCLog.e(TAG, "bitmap == null");
                }
                iconData = imageUtils.bitmapToBytes(imageFromOnlyCache);
                // Only real hits are stored. A URL that fell back to the default icon is looked up
                // again on the next query, so it can pick up the real image once that image is
                // cached.
                if (foundInCache) {
                    GCLog.d(TAG, "iconBytesMap put:" + imageUrl + ",iconBytes length:" + iconData.length);
                    this.iconBytesMap.put(imageUrl, iconData);
                }
            }
            int length = iconData.length;
            // Offsets from 0 to length inclusive are accepted. An offset equal to length yields a
            // row with block size 0 and an empty array. Anything outside that range returns the
            // cursor with no row.
            if (currentBlock < 0 || currentBlock > length) {
                GCLog.e(TAG, "getImageData() position out of range");
                return matrixCursor;
            }
            // For a 25000-byte icon, offsets 0, 10000 and 20000 leave 25000, 15000 and 5000 bytes,
            // which give block sizes 10000, 10000 and 5000. A reader that advances by each block
            // size reaches 25000 after three queries.
            int remaining = length - currentBlock;
            // block size is the remaining byte count, capped at 10000
            int blockSize = 10000;
            if (remaining <= blockSize) {
                blockSize = remaining;
            }
            this.IMAGE_BLOCK = blockSize;
            matrixCursor.addRow(new Object[]{Integer.valueOf(currentBlock), Integer.valueOf(blockSize), Integer.valueOf(length), subByte(iconData, currentBlock, blockSize)});
        } catch (Exception e) {
            // addRow is the last step in the try, so any exception leaves the cursor empty and it
            // is still returned.
            CodeHelpers.logExceptionToGc(e, new StringBuilder("getImageData() error:"), TAG);
        }
        return matrixCursor;
    }

    /**
     * Keeps a single icon in iconBytes, keyed by iconToken, instead of the per-URL map. A repeat
     * query for the same URL, compared case-insensitively, reuses those bytes, and any other URL
     * replaces them.
     */
    private MatrixCursor getImageData2(String imageUrl, int currentBlock, String namespace) {
        MatrixCursor matrixCursor;
        // Reloads when the URL differs from iconToken, when it is blank, or when no bytes are held
        // yet.
        if (!this.iconToken.equalsIgnoreCase(imageUrl) || TextUtils.isEmpty(imageUrl.trim()) || this.iconBytes == null) {
            // A blank namespace falls back to a fixed default.
            if (TextUtils.isEmpty(namespace.trim())) {
                namespace = "hihonor";
            }
            matrixCursor = new MatrixCursor(new String[]{"position", COLUMN_BLOCKLENGTH, COLUMN_LENGTH, "data"});
            // Recorded before loading so the next call with this URL takes the cached branch.
            this.iconToken = imageUrl;
            try {
                ImageUtils imageUtils = ImageUtils.INSTANCE;
                Bitmap imageFromOnlyCache = imageUtils.getImageFromOnlyCache(getContext(), imageUrl, namespace);
                if (imageFromOnlyCache == null) {
                    // Cleared on a miss, so the default icon is re-resolved on the next call for
                    // this URL instead of being served from iconBytes.
                    this.iconToken = "";
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_android, options);
                    options.inJustDecodeBounds = false;
                    imageFromOnlyCache = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.drawable.icon_android, options);
                    GCLog.d(TAG, "bitmap == null");
                }
                this.iconBytes = imageUtils.bitmapToBytes(imageFromOnlyCache);
                int length = this.iconBytes.length;
                if (currentBlock < 0 || currentBlock > length) {
                    GCLog.e(TAG, "getImageData() position out of range");
                    return matrixCursor;
                }
                // Same offset and block rules as getImageData: at most 10000 bytes from
                // currentBlock, and an offset equal to length gives a zero-length block.
                int blockSize = 10000;
                int remaining = length - currentBlock;
                if (remaining <= blockSize) {
                    blockSize = remaining;
                }
                this.IMAGE_BLOCK = blockSize;
                matrixCursor.addRow(new Object[]{Integer.valueOf(currentBlock), Integer.valueOf(this.IMAGE_BLOCK), Integer.valueOf(length), subByte(this.iconBytes, currentBlock, this.IMAGE_BLOCK)});
            } catch (Exception e) {
                CodeHelpers.logExceptionToGc(e, new StringBuilder("getImageData() error:"), TAG);
            }
        } else {
            // Cached branch: slices the held iconBytes with the same range check and block size,
            // without looking up or decoding any bitmap.
            MatrixCursor cachedCursor = new MatrixCursor(new String[]{"position", COLUMN_BLOCKLENGTH, COLUMN_LENGTH, "data"});
            int cachedLength = this.iconBytes.length;
            if (currentBlock < 0 || currentBlock > cachedLength) {
                GCLog.e(TAG, "getImageData() position out of range");
                return cachedCursor;
            }
            int remaining = cachedLength - currentBlock;
            int blockSize = 10000;
            if (remaining <= blockSize) {
                blockSize = remaining;
            }
            this.IMAGE_BLOCK = blockSize;
            cachedCursor.addRow(new Object[]{Integer.valueOf(currentBlock), Integer.valueOf(this.IMAGE_BLOCK), Integer.valueOf(cachedLength), subByte(this.iconBytes, currentBlock, this.IMAGE_BLOCK)});
            return cachedCursor;
        }
        return matrixCursor;
    }
}
