/*
 * Constants shared across the picker: mode values, size defaults, activity request and result
 * codes, and Intent extra keys.
 */
package com.hihonor.hm.imagepicker.config;

/**
 * 图片选择器常量池
 */
public class ImagePickerConstant {
    public static final int IMAGE_PICKER_MODE_IMAGE = 0;
    public static final int IMAGE_PICKER_MODE_VIDEO = 1;
    public static final int IMAGE_PICKER_MODE_ALL = 2;
    /**
     * Clip frame and output sizes are defaults only; ImageCropActivity reads the real output size
     * from the pick options and the frame size from the theme config.
     */
    public static final int DEFAULT_CLIP_FRAME_WIDTH = 150;
    public static final int DEFAULT_CLIP_FRAME_HEIGHT = 150;
    public static final int DEFAULT_OUTPUT_WIDTH = 800;
    public static final int DEFAULT_OUTPUT_HEIGHT = 800;
    public static final int DEFAULT_IMAGE_COLUMN = 4;
    public static final int DEFAULT_SELECT_NUMBER = 1;
    public static final int DEFAULT_ACTION_BAR_HEIGHT = 48;
    /**
     * Request codes 1001 to 1003 and result codes 1004 and 1005 are all distinct, so a single
     * result handler can tell them apart.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    public static final int REQUEST_CODE_PREVIEW = 1003;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    public static final String MEDIA_ITEM = "mediaItem";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_PREVIEW_ITEMS = "extra_preview_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /**
     * ImageCropActivity receives its MediaItem under EXTRA_RESULT_ITEM and returns the saved crop
     * path under EXTRA_RESULT_PATH.
     */
    public static final String EXTRA_RESULT_ITEM = "extra_result_item";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_RESULT_PATH = "extra_result_path";
    public static final String EXTRA_ONLY_PREVIEW = "extra_is_only_preview";
    public static final String EXTRA_ISORIGIN = "extra_is_origin";
    public static final String EXTRA_ORIENTATION = "extra_orientation";
    public static final String EXTRA_IS_COMPRESS = "extra_is_compress";
    public static final String EXTRA_WATERMARK = "extra_watermark";

    /**
     * 通知app是否全面屏
     */
    public static final String SHOW_FULL_SCREEN = "full_screen";

    /**
     * The private constructor stops instantiation; the class only holds constants.
     */
    private ImagePickerConstant() {
    }
}
