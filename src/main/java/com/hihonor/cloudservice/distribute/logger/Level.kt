package com.hihonor.cloudservice.distribute.logger

/**
 * Declaration order sets the ordinal. JvmLogger maps each entry to its initial letter.
 */
enum class Level {
    /**
     * Verbose
     */
    Verbose,

    /**
     * Debug
     */
    Debug,

    /**
     * Info
     */
    Info,

    /**
     * Warn
     */
    Warn,

    /**
     * Error
     */
    Error,
}
