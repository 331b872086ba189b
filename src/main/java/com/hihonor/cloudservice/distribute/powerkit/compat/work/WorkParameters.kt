package com.hihonor.cloudservice.distribute.powerkit.compat.work

/**
 * 在[WorkScheduler.schedule]时传递,作为保存变量.
 *  @property workSpecId     String唯一id.
 *  @property isHighPriority 如果此任务高优先级,则为True.
 *  @property worker        worker回调.
 *
 */
data class WorkParameters(
    val workSpecId: String,
    val isHighPriority: Boolean,
    val worker: IWorker
)
