/*
 * Maps each business type string to the single handler for its messages.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame

class BusinessRegistry {
    private val handlers = mutableMapOf<String, BusinessMessageHandler>()

    fun registerHandler(businessType: String, messageHandler: BusinessMessageHandler) {
        // Registering an existing type replaces its earlier handler.
        handlers[businessType] = messageHandler
    }

    fun getHandler(businessType: String): BusinessMessageHandler? {
        return handlers[businessType]
    }

    /**
     * Returns the removed handler, or null when none was registered.
     */
    fun removeHandler(businessType: String): BusinessMessageHandler? {
        return handlers.remove(businessType)
    }
}
