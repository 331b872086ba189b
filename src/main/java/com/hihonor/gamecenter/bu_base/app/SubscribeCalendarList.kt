/*
 * Keeps locally stored game nodes and their calendar events in step with the subscription list
 * from the server, and runs only when the stored request time passes the one-day check. The
 * function fetches the list, removes local nodes the server no longer returns, then adds or
 * replaces calendar events for the returned nodes. Each database change waits for the calendar
 * call to report success.
 */
package com.hihonor.gamecenter.bu_base.app

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.bu_base.gamenode.GameNodeBean
import com.hihonor.gamecenter.bu_base.gamenode.GameNodeHelp
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * 检查预约节点
 */
suspend fun syncSubscribeCalendarList() {
    try {
        // The stored time is written only after a full successful pass, so a failed response or a
        // thrown error leaves the next call free to retry at once.
        if (!DateTimeUtils.checkIsPassOneDay(GcSPHelper.subscribeCalendarRequestTime)) {
            GCLog.i("AppStartHelper", "getSubscribeCalendarList not pass 24H")
        } else {
            val response = NetRequestFactory.create<IConfig>().getSubscribeCalendarList()

            // A null response also counts as failure, because `?.isSuccess() != true` is true for
            // both null and false.
            if (response?.isSuccess() != true) {
                GCLog.i("AppStartHelper", "getSubscribeCalendarList fail errorCode = ${response?.errorCode}")
            } else {
                val allGameNodeList = GameNodeHelp.loadAllGameNode()
                // Drop local nodes that the server no longer returns
                allGameNodeList?.forEach { nodeBean ->
                    if (response.data?.nodes?.none { it.applyId == nodeBean.applyId } != false) {
                        CalendarScheduleHelper.deleteAppNodeCalendarEvent(nodeBean.applyId) {
                            if (it) {
                                GameNodeHelp.deleteGameNode(nodeBean)
                            }
                        }
                    }
                }
                response.data?.nodes?.forEach { node ->
                    val bean = GameNodeHelp.queryByApplyId(node.applyId)
                    if (bean == null) {
                        // -1L means the add failed, so no row is stored and queryByApplyId still
                        // returns null on the next sync, which tries again.
                        if (CalendarScheduleHelper.addAppNodeCalendarEvent(node) != -1L) {
                            //日历订阅成功
                            GameNodeHelp.insertOrUpdate(
                                GameNodeBean().apply {
                                    applyId = node.applyId
                                    nodeType = node.nodeType
                                    onlineTime = node.onlineTime
                                }
                            )
                        }
                    } else {
                        // A node is replaced only when its nodeType or onlineTime changed; an
                        // identical node is left alone.
                        if (bean.nodeType != node.nodeType ||
                            bean.onlineTime != node.onlineTime
                        ) {
                            CalendarScheduleHelper.deleteAppNodeCalendarEvent(node.applyId) {
                                if (it) {
                                    //删除数据库
                                    GameNodeHelp.deleteGameNode(bean)
                                    // The row is already deleted here, so if this add fails the
                                    // node is treated as new on the next sync.
                                    if (CalendarScheduleHelper.addAppNodeCalendarEvent(node) != -1L) {
                                        //更新数据库
                                        GameNodeHelp.insertOrUpdate(
                                            GameNodeBean().apply {
                                                applyId = node.applyId
                                                nodeType = node.nodeType
                                                onlineTime = node.onlineTime
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The timestamp is stored only after the nodes are processed, so an exception
                // leaves the sync to be retried next time.
                GcSPHelper.subscribeCalendarRequestTime = System.currentTimeMillis()
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of logging it as an ordinary
        // error.
        throw e
    } catch (e: Throwable) {
        // Other errors are only logged, and the timestamp stays unchanged.
        GCLog.i("AppStartHelper", "syncSubscribeCalendarList error: ${e.message}")
    }
}
