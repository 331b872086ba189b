/*
 * Backend environment choice passed to the network layer during init.
 */
package com.hihonor.hm.content.tag

enum class Env {
    SIT, PRO
}
