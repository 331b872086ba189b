/*
 * Opens a location either in an installed map app the user picks or in a web map in the browser.
 * jumpMap asks McAvilibleMapUitls for installed map apps. With none, it shows a yes/no dialog
 * whose confirm runs goMapBrowser; otherwise it shows an McDialog listing the apps and passes the
 * chosen package to jumpMapActivity. jumpMapActivity builds a geo: URI, and if no activity can
 * handle it, it falls back to goMapBrowser with the same location. Both paths choose the URI form
 * by whether StringUtil.isLatLngValid accepts the coordinates and whether an address is present.
 */
package com.hihonor.membercard.location.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hihonor.membercard.R;
import com.hihonor.membercard.entity.McMapEntity;
import com.hihonor.membercard.listener.McDialogListener;
import com.hihonor.membercard.loader.McLoader;
import com.hihonor.membercard.location.interaction.McDialog;
import com.hihonor.membercard.utils.McLogUtils;
import com.hihonor.membercard.utils.StringUtil;
import com.hihonor.membercard.utils.ToolsUtil;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 跳转地图应用或浏览器地图
 */
public class McMapActivityJumpUtils {
    /**
     * Locale.ROOT keeps "." as the decimal separator on any device locale. For example, 39.9 and
     * 116.4 give "geo:39.900000,116.400000?q=..." with six decimals from %f. The address is
     * URI-encoded so spaces and non-ASCII text survive.
     */
    private static String getAddressDetailUrl(double latitude, double longitude, String address) {
        return String.format(Locale.ROOT, "geo:%1$f,%2$f?q=%3$s", latitude, longitude, Uri.encode(address));
    }

    /**
     * The 0,0 position with a q= query leaves the lookup to the map app, using the address text
     * alone.
     */
    private static String getAddressUrl(String address) {
        return String.format("geo:0,0?q=%1$s", Uri.encode(address));
    }

    private static String getDetailUrl(double latitude, double longitude) {
        return String.format(Locale.ROOT, "geo:%1$f,%2$f", latitude, longitude);
    }

    /**
     * For example, "A（B）" becomes "A(B)". Null or empty input returns "", so the later isEmpty
     * checks treat it as no address.
     */
    private static String getFinalAddress(String address) {// 把全角括号转成半角括号
        if (StringUtil.isEmpty(address)) {
            return "";
        }
        String resultAddress = address;
        if (address.contains("（")) {
            resultAddress = resultAddress.replace("（", "(");
        }
        if (address.contains("）")) {
            resultAddress = resultAddress.replace("）", ")");
        }
        return resultAddress;
    }

    /**
     * The encoded address fills both the marker title and the content. The base URL is read from
     * McLoader on every call.
     */
    private static String getHtmlAddressDetailUrl(double latitude, double longitude, String address) {
        return String.format(Locale.ROOT, McLoader.INSTANCE.getBaiDuUrl() + "/marker?location=%1$f,%2$f&title=%3$s&content=%4$s&output=html",
            latitude, longitude, Uri.encode(address), Uri.encode(address));
    }

    private static String getHtmlAddressUrl(String address) {
        return String.format(McLoader.INSTANCE.getBaiDuUrl() + "/geocoder?address=%1$s&output=html",
            Uri.encode(address));
    }

    private static String getHtmlDetailUrl(double latitude, double longitude) {
        return String.format(Locale.ROOT, McLoader.INSTANCE.getBaiDuUrl() + "/marker?location=%1$f,%2$f&output=html",
            latitude, longitude);
    }

    /**
     * 跳转入口
     *
     * @param context   上下文
     * @param latitude  纬度
     * @param longitude 经度
     * @param address   address
     */
    public static void goMapActivity(@NonNull Context context, double latitude, double longitude, @Nullable String address) {
        jumpMap(context, latitude, longitude, address, "", "");
    }

    /**
     * Makes the same choice as jumpMapActivity but builds HTTP URLs from the coordinates as passed
     * in, with no conversion. If the coordinates are invalid and there is no address, nothing is
     * opened. Only ActivityNotFoundException is caught and logged; other exceptions reach the
     * caller.
     */
    private static void goMapBrowser(@NonNull Context context, double latitude, double longitude, @Nullable String address) {
        try {
            Uri uri = null;
            if (StringUtil.isLatLngValid(latitude, longitude)) {
                if (!StringUtil.isEmpty(address)) {
                    uri = Uri.parse(getHtmlAddressDetailUrl(latitude, longitude, address));
                } else {
                    uri = Uri.parse(getHtmlDetailUrl(latitude, longitude));
                }
            } else {
                if (!StringUtil.isEmpty(address)) {
                    uri = Uri.parse(getHtmlAddressUrl(address));
                }
            }
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            McLogUtils.e(e);
        }
    }

    /**
     * A null context returns silently. Any exception during the app lookup or dialog display is
     * logged and swallowed, so the caller gets no signal of failure.
     */
    public static void jumpMap(@NonNull Context context, double latitude, double longitude, @Nullable String address, String poiId, String poiHiCode) {
        if(context == null){
            return;
        }
        try {
            McLogUtils.d("jumpMap_location_original", "latitude:" + latitude + ",longitude:" + longitude + ",address:" + address+",storeName:"+poiHiCode);
            List<McMapEntity> maps = McAvilibleMapUitls.getMapAppList(context);
            if (ToolsUtil.isCollectionEmpty(maps)) {
                // Shown only when no map app is installed. Confirming opens the browser map, and
                // cancelling does nothing. A context that is not an Activity makes this cast
                // throw, and the outer catch logs it.
                DialogUtil.showYesNoDialog((Activity) context, null
                    , context.getString(R.string.browser_map_tips), R.string.common_cancel, R.string.stop_service_confirm, 0, new McDialogListener.YesNoDialogClickListener() {
                        @Override
                        public void performCancel() {

                        }

                        @Override
                        public void performClick() {
                            goMapBrowser(context, latitude, longitude, address);
                        }
                    });
            } else {
                McDialog mapDialog = new McDialog();
                // Choosing an app passes its package name to jumpMapActivity along with the
                // original coordinates and address.
                mapDialog.newInstance(maps, new McDialogListener.MapDialogClickListener() {
                    @Override
                    public void mapClick(String packageName) {
                        jumpMapActivity(context, latitude, longitude, address, packageName);
                    }
                    @Override
                    public void performCancel() {

                    }
                });
                // The dialog needs a FragmentActivity's fragment manager. With any other context
                // it is built but never shown.
                if (context instanceof FragmentActivity) {
                    mapDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                }
            }
        } catch (Exception e) {
            McLogUtils.e(e);
        }
    }

    public static void jumpMapActivity(@NonNull Context context, double latitude, double longitude, @Nullable String address, String packageName) {
        try {
            // Normalized up front so both the geo URI and the browser fallback in the catch use
            // the half-width form.
            address = getFinalAddress(address);
            Uri uri = null;
            if (StringUtil.isLatLngValid(latitude, longitude)) {
                // Valid coordinates are converted through McPositionUtil before the geo URI is
                // built, and the log records the converted values. The browser fallback still gets
                // the unconverted latitude and longitude.
                McPositionUtil.Gps gps = McPositionUtil.bd09_To_Gps84(latitude, longitude);
                double wgLat = gps.getWgLat();
                double wgLon = gps.getWgLon();
                McLogUtils.d("jumpMap_location_enterMap", "latitude:" + wgLat + ",longitude:" + wgLon + ",address:" + address);
                if (!StringUtil.isEmpty(address)) {
                    uri = Uri.parse(getAddressDetailUrl(wgLat, wgLon, address));
                } else {
                    uri = Uri.parse(getDetailUrl(wgLat, wgLon));
                }
            } else {
                if (!StringUtil.isEmpty(address)) {
                    uri = Uri.parse(getAddressUrl(address));
                }
            }
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With a package name, the intent goes only to that app. An empty name lets the
                // system pick any handler for geo URIs.
                if (!StringUtil.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                    // For the TENGXUN_MAP package, the map starts in a new task and clears the
                    // existing task it would otherwise join.
                    if (McAvilibleMapUitls.TENGXUN_MAP.equals(packageName)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                }
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Thrown when the chosen package, or the system, has no activity for the geo URI. The
            // fallback then receives the raw coordinates and the normalized address.
            McLogUtils.e(e);
            // 无法打开地图应用时改用浏览器打开
            goMapBrowser(context, latitude, longitude, address);
        }
    }
}
