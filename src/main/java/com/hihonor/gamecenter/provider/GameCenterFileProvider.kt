/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.hihonor.gamecenter.provider

import androidx.core.content.FileProvider

class GameCenterFileProvider : FileProvider()
