/*
 * Holds default request headers grouped under rule strings, plus a mode that tells callers whether
 * these defaults yield to or replace headers already on a request. getHeadersForRule tests each
 * rule against a URL and returns the headers of the first rule that matches. The set, remove and
 * mode methods change the shared map in place and return this so calls can be chained. Iteration
 * follows HashMap order, so when several rules match one URL, which header map comes back is not
 * defined.
 */
package com.hihonor.hm.networkkit.config;

import java.util.HashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class HeaderStrategyConfig {
    // 默认请求头与业务请求头的组合策略
    // 默认请求头优先级比较低，不影响其他方式自定义的请求头，也就是说不会覆盖已有的Header
    // 默认请求头优先级比较高，会覆盖已有的同名请求头，其他不在默认请求头中的请求头不受影响
    public enum HeaderType {
        MERGE,
        OVERWRITE
    }
    /**
     * Starts as MERGE, so defaults do not replace existing headers until setHeaderMode changes it.
     */
    private HeaderType headerMode = HeaderType.MERGE;

    //<正则表达式标识符，Header请求头>
    private HashMap<String, HashMap<String, String>> defaultHeaderMap;

    public HeaderStrategyConfig() {
    }

    public HeaderStrategyConfig(HashMap<String, HashMap<String, String>> defaultHeaderMap) {
        this.defaultHeaderMap = defaultHeaderMap;
    }

    private boolean checkRuleMatch(String rule, String url) {
        try {
            // 此处如果为非正则表达式，并且在正则表达式中有特殊含义的字符串，则会抛出异常
            Pattern.compile(rule);
            return Pattern.matches(rule, url);
        } catch (PatternSyntaxException e) {
            // 如果不是正则表达式，则需判断文本内容
            return rule.equals(url);
        }
    }

    public HeaderType getHeaderMode() {
        return headerMode;
    }

    public HashMap<String, String> getHeadersForRule(String url) {
        // Returns null when no map is set, when url is null, or when no rule matches.
        if (defaultHeaderMap != null && url != null) {
            for (String item : defaultHeaderMap.keySet()) {
                boolean isRuleMatch = checkRuleMatch(item, url);
                if (isRuleMatch) {
                    return defaultHeaderMap.get(item);
                }
            }
        }
        return null;
    }

    public HeaderStrategyConfig removeHeaderForRule(String rule, String key) {
        // Only the one key is removed; the rule stays in the map even when its header map becomes
        // empty.
        if (defaultHeaderMap != null && defaultHeaderMap.containsKey(rule)) {
            defaultHeaderMap.get(rule).remove(key);
        }
        return this;
    }

    public HeaderStrategyConfig removeHeadersForRule(String rule) {
        if (defaultHeaderMap != null) {
            defaultHeaderMap.remove(rule);
        }
        return this;
    }

    public HeaderStrategyConfig setHeaderMode(HeaderType headerMode) {
        this.headerMode = headerMode;
        return this;
    }

    public HeaderStrategyConfig setHeadersConfig(HashMap<String, HashMap<String, String>> map) {
        // Stores the caller's map itself, replacing all rules at once; null is ignored and the
        // current rules are kept.
        if (map != null) {
            defaultHeaderMap = map;
        }
        return this;
    }

    public HeaderStrategyConfig setHeadersForRule(String rule, HashMap<String, String> headers) {
        // Creates the map on first use; a second call with the same rule replaces its headers
        // instead of merging them.
        if (rule != null && headers != null) {
            if (defaultHeaderMap == null) {
                defaultHeaderMap = new HashMap<>();
            }

            defaultHeaderMap.put(rule, headers);
        }
        return this;
    }
}
