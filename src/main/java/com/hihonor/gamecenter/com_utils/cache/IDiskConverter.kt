/*
 * Contract to read a String from a stream and write any object, reporting success.
 */
package com.hihonor.gamecenter.com_utils.cache

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

interface IDiskConverter {
  fun  load(source:InputStream  ?,type:Type ?):String?

  fun  writer(sink:OutputStream ?,data:Any ?):Boolean
}
