package com.hihonor.gamecenter.amdownload.utils

object ReportKey {
    //关联图标id
    const val ASS_ID = "ass_id"

    //关联图标名称
    const val ASS_NAME = "ass_name"

    //ass_type关联图标类型
    const val ASS_TYPE = "---ass_type"

    //关联的样式
    const val ASS_TYPE_STYLE = "ass_type"

    //关联的图标id
    const val LAST_ASS_ID = "@ass_id"

    //关联的图标名称名称
    const val LAST_ASS_NAME = "@ass_name"

    //tp_ass_type 关联样式
    const val LAST_ASS_TYPE_STYLE = "@ass_type"

    //上级页面id, fd内部获取
    const val FIRST_PAGE_CODE = "first_page_code"

    //场景 id
    const val SCENE_ID = "scene_id"

    //版本信息
    const val FLAVOR = "flavor"

    //关联位置
    const val ASS_POS = "ass_pos"

    //页面中定义的item位置
    const val ITEM_POS = "item_pos"

    //里面代表虚拟父层
    const val PRI = "---"

    //数据源
    const val DATA_SOURCE = "data_source"

    //更新流程标识，自动更新0，用户主动更新1
    const val UPDATE = "update"
}
