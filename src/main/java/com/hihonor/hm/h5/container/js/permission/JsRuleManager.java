/*
 * Decides whether a page URL may call JavaScript methods of given permission groups. Builder
 * collects a map from URL regular expressions to allowed group names, and build hands that same
 * map to the manager. isSupportPermissionGroup tests the URL against each key with a prefix match.
 * A matching key allows the groups listed for it, while a non-matching key, or an empty or absent
 * map, allows only the default group EXTERNAL. The answer is true if any entry allows any
 * requested group.
 */
package com.hihonor.hm.h5.container.js.permission;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *JavaScript表示传进来H5页面中的JavaScript脚本
 *目的：管控H5页面JavaScript脚本的执行范围和权限
 *将所有加载的url 和JavaScript 方法进行正则规则匹配并校验是否允许执行
 */
public class JsRuleManager {

    private Map<String, List<String>> mapPathPermissionGroups; //用户设置加载url所需要能力权限

    /**
     * 设置加载地址和能力组关联
     */
    public static class Builder {

        /**
         * Keys are regular expressions compiled at check time; values are the group names allowed
         * for URLs whose start matches the key.
         */
        private Map<String, List<String>> mapPathPermissionGroups;

        /**
         * Together with urlPath, remembers the most recent addPathPermissionGroups call, which is
         * the only entry removePermissionGroups edits.
         */
        private List<String> jsMethodGroupTypes;

        private String urlPath;
        /**
         * 设置授权指定地址和指定权限组
         *
         * @param urlPath 传入的加载地址
         * @param jsMethodGroupTypes 传入的权限组
         * @return builder
         */
        public Builder addPathPermissionGroups(@NonNull String urlPath, @NonNull String... jsMethodGroupTypes) {
            this.urlPath = urlPath;
            if (this.jsMethodGroupTypes == null) {
                this.jsMethodGroupTypes = new ArrayList<>();
                this.jsMethodGroupTypes = Arrays.asList(jsMethodGroupTypes);
            } else {
                this.jsMethodGroupTypes = Arrays.asList(jsMethodGroupTypes);
            }
            if (this.mapPathPermissionGroups == null) {
                this.mapPathPermissionGroups = new HashMap<>();
            }
            // Replaces any earlier list for the same path instead of merging the groups.
            mapPathPermissionGroups.put(urlPath, this.jsMethodGroupTypes);
            return this;
        }

        /**
         * 设置授权指定地址list集合和指定权限组
         *
         * @param urlPath 传入的加载地址集合
         * @param strPermissionGroups 传入的权限组 逗号分隔符的集合字符串
         * @return builder
         */
        public Builder addAllPathsPermissionGroups(@NonNull List<String> urlPath,
            @NonNull String strPermissionGroups) {
            // An empty path list or an empty group string leaves the builder unchanged. Otherwise
            // every path gets the same groups: paths [a, b] with "PAY,EXTERNAL" map both a and b
            // to [PAY, EXTERNAL]. Spaces are not trimmed, so "PAY, EXTERNAL" yields " EXTERNAL".
            if(urlPath.isEmpty() || strPermissionGroups.isEmpty()){
                return this;
            }
            for (int nCounter = 0; nCounter < urlPath.size(); nCounter++) {
                String[] strJsMethodGroupTypes = strPermissionGroups.split(",");
                addPathPermissionGroups(urlPath.get(nCounter), strJsMethodGroupTypes);
            }
            return this;
        }

        /**
         * 设置指定id的地址移除指定能力权限
         *
         * @param urlPath 传入需要移除的指定加载url地址
         * @return Builder
         */
        public Builder removePathPermissionGroups(String urlPath) {
            this.mapPathPermissionGroups.remove(urlPath);
            return this;
        }

        /**
         * 移除指定地址指定能力权限
         *
         * @param jsMethodGroupTypes 传入的权限组
         * @return builder
         */
        public Builder removePermissionGroups(@NonNull String... jsMethodGroupTypes) {
            if (this.jsMethodGroupTypes == null) {
                this.jsMethodGroupTypes = new ArrayList<>();
            } else {
                // The list from Arrays.asList is fixed-size, so removeAll on it would throw
                // UnsupportedOperationException. Copying it into an ArrayList first makes the
                // removal possible.
                this.jsMethodGroupTypes = new ArrayList<>(this.jsMethodGroupTypes);
                this.jsMethodGroupTypes.removeAll(Arrays.asList(jsMethodGroupTypes));
            }
            mapPathPermissionGroups.put(this.urlPath,this.jsMethodGroupTypes);
            return this;
        }

        /**
         * 构建JsRuleManager
         *
         * @return JsRuleManager
         */
        public JsRuleManager build() {
            return new JsRuleManager(this);
        }
    }

    /**
     * Keeps the builder's map itself rather than a copy. The map is null when no path was added,
     * which isSupportPermissionGroup treats like an empty map.
     */
    public JsRuleManager(Builder builder) {
        mapPathPermissionGroups = builder.mapPathPermissionGroups;
    }

    /**
     * 检测匹配正则表达式是否允许执行指定JavaScript方法
     *
     * @param strUrlPath js方法所在url地址
     * @param strJsMethodGroupTypes 指定需要的js能力组
     * @return 返回匹配成功result
     */
    public boolean isSupportPermissionGroup(String strUrlPath, String[] strJsMethodGroupTypes) {
        if(TextUtils.isEmpty(strUrlPath)){
            return false;
        }
        boolean result = false;
        if (mapPathPermissionGroups != null && !mapPathPermissionGroups.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : mapPathPermissionGroups.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                String[] strings = value.toArray(new String[value.size()]);
                Pattern pattern = Pattern.compile(key);
                Matcher matcher = pattern.matcher(strUrlPath);
                if (matcher.lookingAt()) {
                    result = matchPermissionGroup(strJsMethodGroupTypes, strings);
                } else {
                    result = getDefaultH5PermissionGroups(strJsMethodGroupTypes); //默认
                }
                if (result) {
                    break;
                }
            }
        } else {
            result = getDefaultH5PermissionGroups(strJsMethodGroupTypes); //默认
        }
        return result;
    }

    /**
     * 配置默认的外部能力组匹配
     *
     * @param strJsMethodGroupTypes 指定功能组
     * @return 返回匹配结果result
     */
    private boolean getDefaultH5PermissionGroups(String[] strJsMethodGroupTypes) {
        // True only when the requested groups contain EXTERNAL.
        String[] strings = new String[]{"EXTERNAL"}; //设置默认外部能力组
        if (matchPermissionGroup(strJsMethodGroupTypes, strings)) {
            return true;
        }
        return false;
    }

    /**
     * 循环匹配能力组
     *
     * @param strJsMethodGroupTypes 指定功能组
     * @param strings 需要匹配的功能组
     * @return 返回匹配结果result
     */
    private boolean matchPermissionGroup(String[] strJsMethodGroupTypes, String[] strings) {
        // Compares names exactly and case-sensitively, and one shared name is enough: [PAY, SHARE]
        // against [SHARE] gives true.
        if (strJsMethodGroupTypes == null || strings == null) {
            return false;
        }
        boolean result = false;
        for (int nCounter = 0; nCounter < strJsMethodGroupTypes.length; nCounter++) {
            String strJsMethodGroupType = strJsMethodGroupTypes[nCounter];
            for (int nCounterJsMethod = 0; nCounterJsMethod < strings.length; nCounterJsMethod++) {
                String string = strings[nCounterJsMethod];
                String strJsMethod = strJsMethodGroupType;
                if(strJsMethod.equals(string)){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
