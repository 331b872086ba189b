/*
 * Holds a forum search result. The forumType getter turns null into "", and the name getter passes
 * the stored value through StringUtils.pureTextReturn on every read.
 */
package com.hihonor.gamecenter.base_net.bean

import com.hihonor.gamecenter.com_utils.utils.StringUtils
import java.io.Serializable

class SearchForum:Serializable {
   var forumType:String?=null
   get(){
       if (field==null){
           return ""
       }
       return field
   }
    var topicTotal:Int?=0
    var keyword:String?=null
    var name:String?=null
        get(){
            return StringUtils.pureTextReturn(field)
        }
    var styles=""
    var styles2=""
    var pinyin=""
    var id:String?=null
}
