package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcelable
import com.hihonor.gamecenter.gamesdk.common.framework.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only ext has a default, an empty map, so the other six fields must always be passed.
 */
@Keep
@Parcelize
/**
 * 角色信息
 * @property roleId String 角色id
 * @property roleName String 角色名称
 * @property roleLevel Int 角色等级
 * @property realmId String 服务器id
 * @property realmName String 服务器名称
 * @property chapter String 角色所处关卡
 * @property ext Map<String, String> 额外字段
 */
data class UserGameInfoBean(
    val roleId : String,
    val roleName : String,
    val roleLevel : Int,
    val realmId : String,
    val realmName : String,
    val chapter : String,
    val ext : Map<String,String> = mapOf()) : Parcelable
