/*
 * Holds a named group of JsMethod entries. The list is null until addJsMethod is called, and each
 * call replaces it with a fixed-size list view of the given arguments rather than appending to it.
 */
package com.hihonor.hm.h5.container.js.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *JavaScript表示传进来H5页面中的JavaScript脚本
 *目的：管控H5页面JavaScript脚本的执行范围和权限
 *定义javascript调用java的类，这个类包含对应的名字，和javascript函数列表
 */
public class JsGroup {
    private String groupName;
    private List<JsMethod> jsMethodList;

    public JsGroup(String groupName){
        this.groupName = groupName;
    }

    public void addJsMethod(JsMethod... jsMethods){
        if(jsMethodList != null){
            jsMethodList = new ArrayList<>();
        }
        jsMethodList = Arrays.asList(jsMethods);
    }

    public String getGroupName() {
        return groupName;
    }

    public List<JsMethod> getJsMethods() {
        return jsMethodList;
    }
}
