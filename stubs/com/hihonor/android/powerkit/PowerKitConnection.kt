/* Stand-in for the device's power kit SDK (com.hihonor.android.powerkit, OS 6 and later), which no
 * registry serves: the connection callback the code hands to PowerKitApi. */
package com.hihonor.android.powerkit

interface PowerKitConnection {
    fun onServiceConnected()

    fun onServiceDisconnected()
}
