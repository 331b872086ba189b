/*
 * Implements IDiskConverter with Java object serialization: writer serializes any object to the
 * given stream, and load reads one object back as a String. An IOException or
 * ClassNotFoundException is logged and becomes null or false, and each call passes its object
 * stream to FileHelper.closeQuietly in finally.
 */
package com.hihonor.gamecenter.com_utils.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.lang.reflect.Type

class ConvertSerializationDisk  : IDiskConverter {
    override fun load(source: InputStream?, type: Type?): String? {
        var  str:String ?=null
        var objectInputStream :ObjectInputStream ?=null
        try {
            objectInputStream  = ObjectInputStream(source)
            // A stored object that is not a String makes this cast throw ClassCastException, which
            // is not caught here and leaves load.
            str = objectInputStream.readObject() as String
        } catch (e: IOException) {
            GCLog.e("cache_tag", "data convert error $e")
        } catch (e: ClassNotFoundException) {
            GCLog.e("cache_tag", "data convert error $e")
        } finally {
            FileHelper.closeQuietly(objectInputStream)
        }
        return str
    }

    override fun writer(sink: OutputStream?, data: Any?): Boolean {
        var objectOutputStream:ObjectOutputStream ?=null
        return try {
            objectOutputStream = ObjectOutputStream(sink)
            // A data object that is not Serializable raises NotSerializableException, an
            // IOException, so writer returns false.
            objectOutputStream.writeObject(data)
            objectOutputStream.flush()
            true
        } catch (e :IOException) {
            GCLog.e("cache_tag", "writer error $e")
            false
        }finally {
            FileHelper.closeQuietly(objectOutputStream)
        }
    }

}
