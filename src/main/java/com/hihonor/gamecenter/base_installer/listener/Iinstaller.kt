/*
 * Declares one install entry point that takes a context and nullable install information and
 * returns a ResultInfo outcome.
 */
package com.hihonor.gamecenter.base_installer.listener

import android.content.Context
import com.hihonor.gamecenter.base_installer.bean.InstallInfo
import com.hihonor.gamecenter.base_installer.bean.ResultInfo

interface Iinstaller {
    /**
     * 安装接口
     *
     * @param installInfo 安装信息
     */
    fun install(context: Context, installInfo: InstallInfo?): ResultInfo
}
