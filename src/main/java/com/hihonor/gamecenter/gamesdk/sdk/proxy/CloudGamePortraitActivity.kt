/*
 * Subclass of CloudGameActivity that adds no members, so all its behavior comes from the parent.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy

class CloudGamePortraitActivity : CloudGameActivity()
