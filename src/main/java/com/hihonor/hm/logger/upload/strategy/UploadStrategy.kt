package com.hihonor.hm.logger.upload.strategy

/**
 * Declares no methods.
 */
interface UploadStrategy
