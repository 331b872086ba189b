/*
 * Mutable holder for a post update: login-change and reply flags, forum and category ids, and a
 * request code, result code and Intent.
 */
package com.hihonor.bu_community.bean

import android.content.Intent

/**
 * @ClassName UpdatePostBean
 */
class UpdatePostBean {
    var isLoginChange = false
    var isReplay = false
    var forumId: String? = null
    var  categoryId = ""
    var postResultCode  =0
    var postRequestCode  =0
    var postIntent:Intent?= null
}
