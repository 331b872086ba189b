// Stand-in for the joint game SDK's Keep marker (shrinker hint); no behaviour.
package com.hihonor.gamecenter.gcjointsdk.annotation

annotation class Keep
