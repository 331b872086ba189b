/*
 * Adapts six different two-argument calls to one Callable type, choosing the call by the integer
 * _t fixed at construction. call() casts receiver and arg to the types its branch expects, so a
 * mismatched pair fails with ClassCastException only when call() runs, not when the object is
 * built.
 */
package unnamed

import android.net.Uri
import androidx.media3.datasource.DataSourceBitmapLoader
import com.hihonor.appmarket.network.eventlistener.NetEventListener
import com.hihonor.appmarket.network.eventlistener.NetEventListenerFactory
import com.hihonor.appmarket.network.eventlistener.NetEventModel
import com.hihonor.bu_community.util.Compressor
import com.hihonor.gamecenter.bu_h5.utils.PicCompressor
import java.io.File
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class DispatchCallable(
    val _t: Int,
    val receiver: Any,
    val arg: Any,
) : Callable<Any?> {
    override fun call(): Any? {
        // Any _t outside 0 to 4, negative values included, falls through to the picture compressor
        // branch.
        return when (_t) {
            0 -> DataSourceBitmapLoader.b(receiver as DataSourceBitmapLoader, arg as Uri)
            1 -> NetEventListener.dnsEndMessage(receiver as String, arg as List<*>)
            2 -> NetEventListener.callStartMessage(
                receiver as Ref.ObjectRef<*>,
                arg as NetEventListener,
            )
            3 -> NetEventListenerFactory.createMessage(receiver as NetEventListenerFactory, arg as NetEventModel)
            4 -> Compressor.compressFile(receiver as Compressor, arg as File)
            else -> PicCompressor.compressPicture(receiver as PicCompressor, arg as File)
        }
    }
}
