/*
 * Base activity for the picker screens. In onCreate it fetches the ImagePicker singleton and
 * applies its theme, then resolves the ThemeConfig once: styled attributes are read only when the
 * singleton has no config, and the result is stored there for later screens. It then styles the
 * status bar, hides the navigation bar and pads the decor view for system bar insets. Subclasses
 * must call super.onCreate before using imagePicker or themeConfig, and both are cleared after
 * super.onDestroy. Saving and restoring instance state is delegated to the singleton.
 */
package com.hihonor.hm.imagepicker.ui;

import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.hihonor.hm.imagepicker.ImagePicker;
import com.hihonor.hm.imagepicker.R;
import com.hihonor.hm.imagepicker.theme.ThemeConfig;
import com.hihonor.hm.imagepicker.util.StatusBarUtils;
import com.hihonor.hm.imagepicker.util.Utils;

/**
 * Description: 媒体资源选择基类
 */
public class MediaBaseActivity extends AppCompatActivity {
    protected ImagePicker imagePicker;
    protected ThemeConfig themeConfig;
    protected StatusBarUtils statusBarUtils;

    /**
     * Pads the decor view left, right and bottom by the system bar insets while keeping top
     * padding at 0; returning CONSUMED stops the insets from being dispatched further to child
     * views.
     */
    private WindowInsetsCompat applyInsets(View ignoredView, WindowInsetsCompat insets) {
        Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View content = getWindow().getDecorView();
        content.setPadding(systemBarInsets.left, 0,
                systemBarInsets.right, systemBarInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /** 检查权限管理 */
    public boolean checkPermission(@NonNull String permission) {
        return (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    protected ThemeConfig getThemeConfig() {
        // Order matters: each index read from the TypedArray below is a position in this array, so
        // adding or reordering entries means updating those indexes.
        int[] attrs = {
            R.attr.imagepicker_column_count,
            R.attr.imagepicker_camera_icon,
            R.attr.imagepicker_back_icon,
            R.attr.imagepicker_clip_frame_width,
            R.attr.imagepicker_clip_frame_height,
            R.attr.imagepicker_action_bar_height,
            R.attr.imagepicker_status_bar_color,
            R.attr.imagepicker_folder_selector_icon,
            R.attr.imagepicker_check_box_res,
            R.attr.imagepicker_complete_button_res,
            R.attr.imagepicker_action_bar_color,
            R.attr.imagepicker_action_bar_text_color,
            R.attr.imagepicker_drop_down_icon_res,
        };
        // Each attribute not set in the current theme keeps its ThemeConfig default; dimension
        // defaults go through Utils.dp2px, so they are treated as dp while theme values arrive in
        // pixels.
        ThemeConfig theme = ThemeConfig.getDefault();
        TypedArray array = getTheme().obtainStyledAttributes(attrs);
        try {
            theme.columnCount = array.getInteger(0, theme.columnCount);
            theme.cameraIconRes = array.getResourceId(1, theme.cameraIconRes);
            theme.backIconRes = array.getResourceId(2, theme.backIconRes);
            theme.clipFrameWidth = array.getDimensionPixelSize(3,
                Utils.dp2px(this, theme.clipFrameWidth));
            theme.clipFrameHeight = array.getDimensionPixelSize(4,
                Utils.dp2px(this, theme.clipFrameHeight));
            theme.actionBarHeight = array.getDimensionPixelSize(5,
                Utils.dp2px(this, theme.actionBarHeight));
            theme.statusBarColor = array.getColor(6, theme.statusBarColor);
            theme.folderSelectorRes = array.getResourceId(7, theme.folderSelectorRes);
            theme.checkBoxRes = array.getResourceId(8, theme.checkBoxRes);
            theme.completeButtonRes = array.getResourceId(9, theme.completeButtonRes);
            theme.actionBarColor = array.getColor(10, theme.actionBarColor);
            theme.actionBarTextColor = array.getColor(11, theme.actionBarTextColor);
            theme.dropDownIconRes = array.getResourceId(12, theme.dropDownIconRes);
        } catch (Exception er) {
            er.printStackTrace();
        } finally {
            array.recycle();
        }
        return theme;
    }

    protected void initSysUi() {
        // 沉浸式
        final WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // 取消底部条
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        // A swipe from the screen edge brings the hidden navigation bar back.
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), this::applyInsets);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // OR-ing keeps the flags already set and adds the light status and navigation bar flags,
        // which ask for dark bar icons.
        getWindow().getDecorView().setSystemUiVisibility(
              getWindow().getDecorView().getSystemUiVisibility()
              | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
              | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        // setTheme runs before getThemeConfig so obtainStyledAttributes reads the picker's theme,
        // and before any subclass inflates its layout.
        setTheme(imagePicker.getTheme());
        // A config resolved once is stored in the singleton and reused by every later picker
        // screen until it is replaced.
        if (imagePicker.getThemeConfig() == null) {
            themeConfig = getThemeConfig();
            imagePicker.setThemeConfig(themeConfig);
        } else {
            themeConfig = imagePicker.getThemeConfig();
        }

        statusBarUtils = StatusBarUtils.with(this);
        statusBarUtils.setIsActionBar(false)
                .clearActionBarShadow()
                .setColor(themeConfig.statusBarColor).init();
        initSysUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusBarUtils.getStatusBarView() != null) {
            statusBarUtils.setStatusBarView(null);
        }
        // The fields are cleared after super.onDestroy, so subclasses overriding onDestroy cannot
        // use them once super has returned.
        imagePicker = null;
        themeConfig = null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Picker state is restored into the singleton, mirroring onSaveInstanceState below.
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ImagePicker.getInstance().saveInstanceState(outState);
    }

    public void showToast(String msg) {
        // The application context keeps the toast from holding on to this activity.
        Toast.makeText(this.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
    }
}
