/*
 * Declares the reads and writes on the DownloadInfoEntity table; Room implements them and
 * DownloadDatabase.downloadInfoDao() returns the result. Suspend methods run on Room's background
 * executor, while plain methods block the calling thread. The database allows those blocking calls
 * even on the main thread. The @Update(entity = ...) methods take small objects that hold a key
 * plus one or a few fields, so a caller can change just those columns without loading the whole
 * row. findDownloadBlockInfos is a @Transaction, so Room runs every query it needs for
 * DownloadBlockInfos in one transaction.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * For each partial update, Room finds the row by the primary-key field the object carries, for
 * example pkgVerName in DownloadDiffUrl. It then writes only the object's other fields, and a key
 * that matches no row changes nothing.
 */
@Dao
interface DownloadInfoDao {
    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    @Query("SELECT * FROM downloadinfoentity")
    suspend fun loadAll(): List<DownloadInfoEntity>

    /**
     * A null argument binds as NULL, and pkgVerName = NULL matches no row in SQL, so the method
     * returns null.
     */
    @Query("SELECT * FROM downloadinfoentity WHERE pkgVerName=:pkgVerName")// 主键不判空
    fun findByPkgVerName(pkgVerName: String?): DownloadInfoEntity?

    /**
     * 根据pkgVerName查询出下载信息实体及其主-从表关联的块下载信息实体
     *
     * @param pkgVerName String?
     * @return DownloadBlockInfos?
     */
    @Query("SELECT * FROM downloadinfoentity WHERE pkgVerName=:pkgVerName")
    @Transaction
    suspend fun findDownloadBlockInfos(pkgVerName: String?): DownloadBlockInfos?

    @Query("SELECT * FROM downloadinfoentity WHERE pkgName=:pkgName")
    fun findAllByPkgName(pkgName: String?): List<DownloadInfoEntity>?

    /**
     * 根据日历app包名查询
     *
     * @param calendarPackageName 日历app包名
     * @return 数据库查询结果封装对象
     */
    @Query("SELECT * FROM downloadinfoentity WHERE calendarPackageName=:calendarPackageName")
    suspend fun findAllByCalendarPackageName(calendarPackageName: String?): List<DownloadInfoEntity>

    /**
     * 根据替换目标包名查询
     *
     * @param replaceTargetPackageName 包名
     * @return 数据库查询结果封装对象
     */
    @Query("SELECT * FROM downloadinfoentity WHERE replaceTargetPackageName=:replaceTargetPackageName")
    suspend fun findAllByReplaceTargetPackageName(replaceTargetPackageName: String?): List<DownloadInfoEntity>

    /**
     * Uses Room's default ABORT strategy, so inserting a row whose primary key already exists
     * throws a constraint exception instead of replacing it.
     */
    @Insert
    suspend fun insert(data: DownloadInfoEntity)

    /**
     * 更新下载信息实体
     * @param data DownloadInfoEntity
     */
    @Update
    suspend fun update(data: DownloadInfoEntity)

    /**
     * Matches the row by the entity's primary key only. If no row matches, nothing is deleted and
     * no error is raised.
     */
    @Delete
    suspend fun delete(data: DownloadInfoEntity)

    /**
     * Clears every row of this table in one statement.
     */
    @Query("DELETE FROM downloadinfoentity")
    suspend fun deleteAll()

    /**
     * 根据状态需求创建的语句
     * @param state DownloadState 状态更新对象只能更新状态；
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateState(state: DownloadState)

    /**
     * 根据替换相关状态需求创建的语句
     * @param replacedUpType DownloadReplacedUpType 只能更新替换更新类型；
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateReplacedUpType(replacedUpType: DownloadReplacedUpType)

    /**
     * 更新替换目标包版本号
     * @param targetPackageVersion DownloadReplaceTargetPackageVersion
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateTargetPackageVersion(targetPackageVersion: DownloadReplaceTargetPackageVersion)

    /**
     * 更新块状信息
     * @param blockInfo DownloadBlockInfo
     */
    @Update(entity = DownloadInfoEntity::class)
    suspend fun updateBlockInfo(blockInfo: DownloadBlockInfo)

    /**
     *  根据下载路径状态需求创建的语句
     *  @param downloadPath DownloadPath 状态更新对象只能更新下载路径；
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateDownloadPath(downloadPath: DownloadPath)

    /**
     *  根据下载地址状态需求创建的语句
     *  @param downloadUrl 状态更新对象只能更新下载地址；
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateDownloadUrl(downloadUrl: DownloadUrl)

    /**
     * 更新比分包地址
     * @param downloadDiffUrl DownloadDiffUrl
     */
    @Update(entity = DownloadInfoEntity::class)
    fun updateDownloadDiffUrl(downloadDiffUrl: DownloadDiffUrl)
}
