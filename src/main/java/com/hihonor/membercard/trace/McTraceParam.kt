/*
 * Gathers an event id, an action name and code, and a property map through a builder, then exposes
 * them as McTraceParam for TraceStrategy to send. Content entries are collected separately and
 * nested as one map under the content key at build time.
 */
package com.hihonor.membercard.trace

/**
 * 基本的跟踪参数
 */
class McTraceParam(builder: Builder) {
    /**
     * The instance reads the builder's own Params, so traceMap is the same map object the builder
     * fills, and later builder calls change it.
     */
    private val params = builder.param
    val eventId: String = params.eventId
    val actionName: String = params.actionName
    val actionCode: String = params.actionCode
    val traceMap: Map<String, Any?> = params.propertyMap

    class Builder {
        internal val param = Params()

        /**
         * actionCode 未传入时与 actionName 相同
         */
        @JvmOverloads
        fun setAction(
            actionName: String?,
            actionCode: String? = actionName
        ) = apply {
            setActionName(actionName)
            setActionCode(actionCode)
        }

        private fun setActionCode(actionCode: String?) = apply {
            // Null becomes an empty string, so the action fields are never null.
            param.actionCode = actionCode ?: ""
        }

        private fun setActionName(actionName: String?) = apply {
            param.actionName = actionName ?: ""
        }
        fun setEventId(eventId: String) = apply {
            param.eventId = eventId
        }

        /**
         * Null keys are dropped; a repeated key replaces the earlier value.
         */
        fun addContent(key: String?, value: Any?) = apply {
            if (key != null) {
                param.contentMap[key] = value
            }
        }

        fun addProperty(key: String?, value: Any?) = apply {
            if (key != null) {
                param.propertyMap[key] = value
            }
        }

        fun setEventType(eventType: String) = apply {
            addProperty(McTraceConst.EVENT_TYPE, eventType)
        }

        fun setPageId(pageId: String) = apply {
            addProperty(McTraceConst.PAGE_ID, pageId)
        }

        /**
         * Content {a=1} ends up as content={a=1} next to the other properties; with no content
         * entries the content key is not added.
         */
        fun build(): McTraceParam {
            if (param.contentMap.isNotEmpty()) {
                addProperty(McTraceConst.CONTENT, param.contentMap)
            }
            return McTraceParam(this)
        }
    }

    data class Params(
        var eventId: String = "",
        var actionCode: String = "",
        var actionName: String = "",
        val contentMap: MutableMap<String, Any?> = linkedMapOf(),
        val propertyMap: MutableMap<String, Any?> = linkedMapOf()
    )
}
