/*
 * Holds a topic's share title, image, description and mask colour, and decides whether its
 * animation may run.
 */
package com.hihonor.gamecenter.base_net.data

import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

import java.io.Serializable

class TopicShareBean : Serializable {
    var title: String? = null

    var imageUrl: String? = null

    var describe: String? = null

    var maskColor: String? = null

    companion object {
        /**
         * Returns true only when a bean is given and the network is available.
         */
        fun canExecuteAnim(topicShareBean: TopicShareBean?): Boolean {
            return topicShareBean != null && NetworkHelper.isNetAvailable()
        }
    }
}
