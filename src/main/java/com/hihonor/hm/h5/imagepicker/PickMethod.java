/*
 * Exposes image picking and image preview to the web page as JS methods. chooseImage turns the
 * page's JSON options into a PickOption through getPickOption and getPickType, then starts the
 * picker with a listener. That listener reports the chosen media back either as a list of paths or
 * as a list of url/size/duration maps. previewImage opens MediaPreviewActivity in preview-only
 * mode over a given list of image paths.
 */
package com.hihonor.hm.h5.imagepicker;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.auto.service.AutoService;
import com.hihonor.hm.h5.container.H5Logger;
import com.hihonor.hm.h5.container.annotation.TargetJsGroup;
import com.hihonor.hm.h5.container.js.BaseJsMethod;
import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.PickOption;
import com.hihonor.hm.imagepicker.PickType;
import com.hihonor.hm.imagepicker.bean.MediaItem;
import com.hihonor.hm.imagepicker.interfaces.OnPickListener;
import com.hihonor.hm.imagepicker.ui.MediaPreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pick image
 */
@AutoService(BaseJsMethod.class)
@Keep
public class PickMethod extends BaseJsMethod {
    private static final String TAG = "PickMethod";

    /**
     * implement "ChooseImage" method
     *
     * @param params params
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST"})
    public void chooseImage(JSONObject params) {
        // Both callbacks end by passing null to ImagePicker's setOnPickListener, so this listener
        // does not stay registered after it has reported a result.
        ImagePicker.startPick(getActivity(), new OnPickListener() {
            @Override
            public void onError(int code, String msg) {
                H5Logger.e(TAG, "picker error, code:" + code + ", msg:" + msg);
                callbackFailOther(msg);
                ImagePicker.getInstance().setOnPickListener(null);
            }

            @Override
            public void onPick(boolean preview, List<MediaItem> items) {
                H5Logger.i(TAG, "picker success, size = " + items.size());
                List<Object> list = new ArrayList<>();
                // type 0, also used when the key is absent, returns bare paths under filePath; any
                // other value returns one map per item under files, with size and duration
                // converted to strings.
                int type = 0;
                if (params.has("type")) {
                    type = params.optInt("type");
                }
                for (MediaItem mediaItem : items) {
                    if (type == 0) {
                        list.add(mediaItem.getPath());
                    } else {
                        Map<String, String> fileObj = new HashMap<>();
                        fileObj.put("url", mediaItem.getPath());
                        fileObj.put("size", String.valueOf(mediaItem.getSize()));
                        fileObj.put("duration", String.valueOf(mediaItem.getDuration() / 1000));
                        list.add(fileObj);
                    }
                }
                if (type == 0) {
                    callbackSuccess("filePath", list);
                } else {
                    callbackSuccess("files", list);
                }
                ImagePicker.getInstance().setOnPickListener(null);
            }
        }, getPickOption(params));
    }

    /**
     * implement "PreviewImage" method
     *
     * @param params params
     */
    @TargetJsGroup({"HONOR", "HONOR_GUEST", "EXTERNAL"})
    public void previewImage(JSONObject params) {
        int activeIndex = params.optInt("index", 0); // start preview index
        int orientation = params.optInt("orientation", 0); // screen orientation
        // Each element is read with optString, so the list keeps the array's order and non-string
        // entries arrive in their string form.
        JSONArray imageArray = params.optJSONArray("imageArray");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imageArray.length(); i++) {
            list.add(imageArray.optString(i));
        }
        Intent intent = new Intent(getContext(), MediaPreviewActivity.class);
        intent.putExtra("extra_is_only_preview", true);
        intent.putExtra("selected_image_position", activeIndex);
        intent.putExtra("extra_preview_items", list);
        intent.putExtra("extra_orientation", orientation);
        getContext().startActivity(intent);
        // Success is reported as soon as startActivity returns, without waiting for the preview to
        // close.
        callbackSuccess();
    }

    private PickOption getPickOption(JSONObject params) {
        // Only flags 1, 2 and 3 are accepted, so a value such as 5 falls back to 1. Flag 1 leaves
        // camera-only mode off, while 2 and 3 turn it on and add video recording options below.
        int flag = params.optInt("flag", 1);
        if (flag != 1 && flag != 2 && flag != 3) {
            flag = 1;
        }
        // Upper-casing with Locale.US lets a value like image match the switch in getPickType on
        // any device locale.
        String type = params.optString("imagePickerMode", "ALL").toUpperCase(Locale.US);
        int maxCount = params.optInt("maxSelectedCount", 9);
        boolean showOrigin = params.optBoolean("showOrigin", true);
        // compress is clamped to 0.2..1.0: 1.5 becomes 1.0, 0.1 becomes 0.2 and 0.5 is kept.
        float compress = (float) params.optDouble("compress", 1.0);
        if (compress > 1.0f) {
            compress = 1.0f;
        }
        if (compress < 0.2) {
            compress = 0.2f;
        }
        PickOption.Builder optionBuilder = new PickOption.Builder()
                .setMaxCount(maxCount)
                .setPickType(getPickType(type))
                .setCompress(compress)
                .setShowOriginButton(showOrigin)
                .setUseCameraOnly(flag != 1);
        if (params.has("finishButtonTextEn")) {
            optionBuilder.setBtnTextEN(params.optString("finishButtonTextEn"));
        }
        if (params.has("finishButtonTextCn")) {
            optionBuilder.setBtnTextCN(params.optString("finishButtonTextCn"));
        }
        // Recording defaults to a max time of 10 and no front camera; cameraFacing must be exactly
        // 1 to select the front camera.
        if (flag == 2 || flag == 3) {
            int cameraFacing = 0;
            if (params.has("cameraFacing")) {
                cameraFacing = params.optInt("cameraFacing");
            }
            int maxDuration = 10;
            if (params.has("maxDuration")) {
                maxDuration = params.optInt("maxDuration");
            }
            optionBuilder.setVideoRecordOptionBuilder(new PickOption.VideoRecordOptionBuilder()
                    .setVideoRecordMaxTime(maxDuration)
                    .setFrontCamera(cameraFacing == 1));
        }
        return optionBuilder.build();
    }

    private PickType getPickType(String type) {
        // An imagePickerMode that is present but empty yields IMAGE, while an absent key arrives
        // here as ALL; an unknown string such as GIF also maps to ALL.
        if (TextUtils.isEmpty(type)) {
            return PickType.IMAGE;
        }
        PickType pickType;
        switch (type) {
            case "IMAGE":
                pickType = PickType.IMAGE;
                break;
            case "VIDEO":
                pickType = PickType.VIDEO;
                break;
            case "ALL":
            default:
                pickType = PickType.ALL;
                break;
        }
        return pickType;
    }
}
