package com.hihonor.gamecenter.bu_h5.bean

/**
 *描述: 文件路径的response返回值
 */
data class FilePathResponse(
  var filePath: MutableList<String>
)
