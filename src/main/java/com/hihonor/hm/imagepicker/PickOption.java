/*
 * Holds the media picker's settings: selection count, camera, edit and original buttons, crop
 * shape and output size, compression, button texts and an optional video recording setup. A
 * PickOption comes either from PickOption.Builder or from a JSONObject. The Builder starts from
 * preset defaults and copies every value on build. The JSON path fills only the scalar and text
 * fields. Video settings go through VideoRecordOptionBuilder, which becomes a read-only,
 * Serializable VideoRecordOption when the outer Builder builds. After construction the public
 * setters can still change any field.
 */
package com.hihonor.hm.imagepicker;

import com.hihonor.hm.imagepicker.loader.GlideImageLoader;
import com.hihonor.hm.imagepicker.loader.ImageLoader;
import com.hihonor.hm.imagepicker.view.CropImageView;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 类功能介绍：图库选择配置项
 */

public class PickOption {
  private int                 maxCount;//最大选择图片数量
  private boolean             showEdit;//是否显示编辑按钮
  private boolean             showCamera;//是否显示相机按钮
  /**
   * These two are separate from the record times inside videoRecordOption, and nothing here keeps
   * the two pairs in step.
   */
  private int                 minVideoTime;//最短录像时间
  private int                 maxVideoTime;//最长录像时间
  private boolean             showOriginButton;//是否显示原图按钮
  private boolean             clipRectangle;//是否是矩形裁剪
  private int                 outputWidth;//裁剪输出宽度
  private int                 outputHeight;//裁剪输出高度
  private ImageLoader         imageLoader;//图片加载器
  private PickType            pickType;//文件类型
  private CropImageView.Style cropStyle;//裁剪框风格
  private boolean             useCameraOnly;//是否仅使用相机功能
  /**
   * The Builder leaves this at 0 unless set, while the JSON path gives NaN when the key is absent.
   */
  private float               compress;//图片压缩比例
  /**
   * Stays null when the Builder had no VideoRecordOptionBuilder, and always on the JSON path, so
   * readers must check for null.
   */
  private VideoRecordOption   videoRecordOption;//视频录制配置
  //按钮文字（中文、英文）
  private String              btnTextCN;
  private String              btnTextEN;

  /**
   * Copies each Builder field without keeping the builder, so later builder changes do not reach
   * this instance; reference values such as imageLoader are the same objects the builder holds.
   */
  protected PickOption(Builder builder) {
    this.maxCount = builder.maxCount;
    this.showEdit = builder.showEdit;
    this.showCamera = builder.showCamera;
    this.minVideoTime = builder.minVideoTime;
    this.maxVideoTime = builder.maxVideoTime;
    this.showOriginButton = builder.showOriginButton;
    this.clipRectangle = builder.clipRectangle;
    this.outputWidth = builder.outputWidth;
    this.outputHeight = builder.outputHeight;
    this.imageLoader = builder.imageLoader;
    this.pickType = builder.pickType;
    this.cropStyle = builder.cropStyle;
    this.useCameraOnly = builder.useCameraOnly;
    this.compress = builder.compress;
    // The nested builder is built here, so each build() of one Builder yields its own
    // VideoRecordOption; with no video builder the field keeps its null default.
    if (builder.videoRecordOptionBuilder != null) {
      this.videoRecordOption =
          builder.videoRecordOptionBuilder
              .build();
    }
    this.btnTextCN = builder.btnTextCN;
    this.btnTextEN = builder.btnTextEN;
  }

  /**
   * Reads only text, boolean, number and compress keys; pickType, cropStyle, imageLoader and
   * videoRecordOption are not read and stay null unless set later through the setters. Missing
   * boolean keys give false and missing int keys give 0.
   */
  protected PickOption(JSONObject json) {
    this.btnTextCN   =  json.optString("btnTextCN");
    this.btnTextEN   =  json.optString("btnTextEN");
    this.clipRectangle   =  json.optBoolean("clipRectangle");
    this.showCamera   =  json.optBoolean("showCamera");
    // optDouble returns a double that is narrowed to float here; an absent or non-numeric value
    // yields NaN rather than 0.
    this.compress   = (float) json.optDouble("compress");
    this.maxCount   =  json.optInt("maxCount");
    this.maxVideoTime   =  json.optInt("maxVideoTime");
    this.minVideoTime   =  json.optInt("minVideoTime");
    this.outputHeight   =  json.optInt("outputHeight");
    this.outputWidth   =  json.optInt("outputWidth");
    this.useCameraOnly   =  json.optBoolean("useCameraOnly");
    this.showEdit = json.optBoolean("showEdit");
    this.showOriginButton = json.optBoolean("showOriginButton");
  }

  public String getBtnTextCN() {
    return btnTextCN;
  }

  public String getBtnTextEN() {
    return btnTextEN;
  }

  public float getCompress() {
    return compress;
  }

  public CropImageView.Style getCropStyle() {
    return cropStyle;
  }

  public ImageLoader getImageLoader() {
    return imageLoader;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public int getMaxVideoTime() {
    return maxVideoTime;
  }

  public int getMinVideoTime() {
    return minVideoTime;
  }

  public int getOutputHeight() {
    return outputHeight;
  }

  public int getOutputWidth() {
    return outputWidth;
  }

  public PickType getPickType() {
    return pickType;
  }

  public VideoRecordOption getVideoRecordOption() {
    return videoRecordOption;
  }

  public boolean isClipRectangle() {
    return clipRectangle;
  }

  public boolean isShowCamera() {
    return showCamera;
  }

  public boolean isShowEdit() {
    return showEdit;
  }

  public boolean isShowOriginButton() {
    return showOriginButton;
  }

  public boolean isUseCameraOnly() {
    return useCameraOnly;
  }

  /**
   * Setters change this instance in place with no range or null checks, so every holder of the
   * same reference sees the new value.
   */
  public void setBtnTextCN(String btnTextCN) {
    this.btnTextCN = btnTextCN;
  }

  public void setBtnTextEN(String btnTextEN) {
    this.btnTextEN = btnTextEN;
  }

  public void setClipRectangle(boolean clipRectangle) {
    this.clipRectangle = clipRectangle;
  }

  public void setCompress(float compress) {
    this.compress = compress;
  }

  public void setCropStyle(CropImageView.Style cropStyle) {
    this.cropStyle = cropStyle;
  }

  public void setImageLoader(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  public void setMaxCount(int maxCount) {
    this.maxCount = maxCount;
  }

  public void setMaxVideoTime(int maxVideoTime) {
    this.maxVideoTime = maxVideoTime;
  }

  public void setMinVideoTime(int minVideoTime) {
    this.minVideoTime = minVideoTime;
  }

  public void setOutputHeight(int outputHeight) {
    this.outputHeight = outputHeight;
  }

  public void setOutputWidth(int outputWidth) {
    this.outputWidth = outputWidth;
  }

  public void setPickType(PickType pickType) {
    this.pickType = pickType;
  }

  public void setShowCamera(boolean showCamera) {
    this.showCamera = showCamera;
  }

  public void setShowEdit(boolean showEdit) {
    this.showEdit = showEdit;
  }

  public void setShowOriginButton(boolean showOriginButton) {
    this.showOriginButton = showOriginButton;
  }

  public void setUseCameraOnly(boolean useCameraOnly) {
    this.useCameraOnly = useCameraOnly;
  }

  public void setVideoRecordOption(VideoRecordOption videoRecordOption) {
    this.videoRecordOption = videoRecordOption;
  }

  /**
   * Collects settings on top of defaults and passes itself to the PickOption constructor; each
   * setter returns the builder so calls chain, and build() can run more than once for separate
   * instances.
   */
  public static class Builder {

    /**
     * Defaults: one item, edit, camera and original buttons shown, clipRectangle false, 800 by 800
     * output, images only and a rectangle crop frame.
     */
    private int                       maxCount          = 1;
    private boolean                   showEdit          = true;
    private boolean                   showCamera        = true;
    /**
     * minVideoTime, maxVideoTime and compress stay 0 unless their setters are called.
     */
    private int                       minVideoTime;
    private int                       maxVideoTime;
    private boolean                   showOriginButton  = true;
    private boolean                   clipRectangle     = false;
    private int                       outputWidth       = 800;
    private int                       outputHeight      = 800;
    /**
     * One GlideImageLoader is created per Builder, and every PickOption built from that Builder
     * holds that same loader.
     */
    private ImageLoader               imageLoader       = new GlideImageLoader();
    private PickType                  pickType          = PickType.IMAGE;
    private CropImageView.Style       cropStyle         = CropImageView.Style.RECTANGLE;
    private boolean                   useCameraOnly     = false;
    private float                     compress;
    /**
     * Left null, PickOption.videoRecordOption stays null too.
     */
    private VideoRecordOptionBuilder  videoRecordOptionBuilder;
    private String                    btnTextCN;
    private String                    btnTextEN;

    public Builder setBtnTextCN(String btnTextCN) {
      this.btnTextCN = btnTextCN;
      return this;
    }

    public Builder setBtnTextEN(String btnTextEN) {
      this.btnTextEN = btnTextEN;
      return this;
    }

    public Builder setClipRectangle(boolean clipRectangle) {
      this.clipRectangle = clipRectangle;
      return this;
    }

    public Builder setCompress(float compress) {
      this.compress = compress;
      return this;
    }

    public Builder setCropStyle(CropImageView.Style cropStyle) {
      this.cropStyle = cropStyle;
      return this;
    }

    public Builder setImageLoader(ImageLoader imageLoader) {
      this.imageLoader = imageLoader;
      return this;
    }

    public Builder setMaxCount(int maxCount) {
      this.maxCount = maxCount;
      return this;
    }

    public Builder setMaxVideoTime(int maxVideoTime) {
      this.maxVideoTime = maxVideoTime;
      return this;
    }

    public Builder setMinVideoTime(int minVideoTime) {
      this.minVideoTime = minVideoTime;
      return this;
    }

    public Builder setOutputHeight(int outputHeight) {
      this.outputHeight = outputHeight;
      return this;
    }

    public Builder setOutputWidth(int outputWidth) {
      this.outputWidth = outputWidth;
      return this;
    }

    public Builder setPickType(PickType pickType) {
      this.pickType = pickType;
      return this;
    }

    public Builder setShowCamera(boolean showCamera) {
      this.showCamera = showCamera;
      return this;
    }

    public Builder setShowEdit(boolean showEdit) {
      this.showEdit = showEdit;
      return this;
    }

    public Builder setShowOriginButton(boolean showOriginButton) {
      this.showOriginButton = showOriginButton;
      return this;
    }

    public Builder setUseCameraOnly(boolean useCameraOnly) {
      this.useCameraOnly = useCameraOnly;
      return this;
    }

    /**
     * The builder itself is stored, not a built result, so changes made to it before this
     * Builder's build() are still picked up.
     */
    public Builder setVideoRecordOptionBuilder(VideoRecordOptionBuilder videoRecordOptionBuilder) {
      this.videoRecordOptionBuilder = videoRecordOptionBuilder;
      return this;
    }

    /**
     * Example: new Builder().setMaxCount(9).build() gives maxCount 9 with every other value at its
     * default, such as an 800 by 800 output.
     */
    public PickOption build() {
      return new PickOption(this);
    }
  }

  /**
   * Mutable collector for recording settings, defaulting to max time 15, min time 1, isFrontCamera
   * false and isShowMediaOnEnd true; progressColor, saveDir and videoCompress stay 0 or null
   * unless set.
   */
  public static class VideoRecordOptionBuilder {

    private int     videoRecordMaxTime = 15;
    private int     videoRecordMinTime = 1;
    private int     progressColor;
    private String  saveDir;
    private boolean isFrontCamera = false;
    private boolean isShowMediaOnEnd = true;
    private float   videoCompress;

    public VideoRecordOptionBuilder setFrontCamera(boolean frontCamera) {
      isFrontCamera = frontCamera;
      return this;
    }

    public VideoRecordOptionBuilder setProgressColor(int progressColor) {
      this.progressColor = progressColor;
      return this;
    }

    public VideoRecordOptionBuilder setSaveDir(String saveDir) {
      this.saveDir = saveDir;
      return this;
    }

    public VideoRecordOptionBuilder setShowMediaOnEnd(boolean showMediaOnEnd) {
      isShowMediaOnEnd = showMediaOnEnd;
      return this;
    }

    public VideoRecordOptionBuilder setVideoCompress(float videoCompress) {
      this.videoCompress = videoCompress;
      return this;
    }

    /**
     * Nothing ties max to min, so a max of 1 with a min of 15 passes into VideoRecordOption
     * unchanged.
     */
    public VideoRecordOptionBuilder setVideoRecordMaxTime(int videoRecordMaxTime) {
      this.videoRecordMaxTime = videoRecordMaxTime;
      return this;
    }

    public VideoRecordOptionBuilder setVideoRecordMinTime(int videoRecordMinTime) {
      this.videoRecordMinTime = videoRecordMinTime;
      return this;
    }

    /**
     * Each call returns a new VideoRecordOption holding the builder's current values.
     */
    public VideoRecordOption build() {
      return new VideoRecordOption(this);
    }
  }

  /**
   * The private constructor and the lack of setters mean its values stay as built; it implements
   * Serializable, and its fields are primitives and a String.
   */
  public static class VideoRecordOption implements Serializable {

    private int     videoRecordMaxTime;
    private int     videoRecordMinTime;
    private int     progressColor;
    private String  saveDir;
    private boolean isFrontCamera;
    private boolean isShowMediaOnEnd;
    private float   videoCompress;

    private VideoRecordOption(VideoRecordOptionBuilder builder) {
      this.videoRecordMaxTime = builder.videoRecordMaxTime;
      this.videoRecordMinTime = builder.videoRecordMinTime;
      this.videoCompress = builder.videoCompress;
      this.isFrontCamera = builder.isFrontCamera;
      this.isShowMediaOnEnd = builder.isShowMediaOnEnd;
      this.saveDir = builder.saveDir;
      this.progressColor = builder.progressColor;
    }

    public int getProgressColor() {
      return progressColor;
    }

    public String getSaveDir() {
      return saveDir;
    }

    public float getVideoCompress() {
      return videoCompress;
    }

    public int getVideoRecordMaxTime() {
      return videoRecordMaxTime;
    }

    public int getVideoRecordMinTime() {
      return videoRecordMinTime;
    }

    public boolean isFrontCamera() {
      return isFrontCamera;
    }

    public boolean isShowMediaOnEnd() {
      return isShowMediaOnEnd;
    }
  }
}
