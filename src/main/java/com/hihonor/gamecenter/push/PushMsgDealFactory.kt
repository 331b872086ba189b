/*
 * Declares PushMsgDealFactory, an empty class with no members.
 */
package com.hihonor.gamecenter.push

class PushMsgDealFactory
