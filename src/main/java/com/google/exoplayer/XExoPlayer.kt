/*
 * Builds ExoPlayer instances and loads URLs into them. getSimpleExoPlayer configures buffering,
 * adaptive track selection, bandwidth metering and an OkHttp network stack, and on its first call
 * stores a caching data source factory backed by XExoCache. setVideoUrl reads that stored factory,
 * so whether playback goes through the disk cache depends on getSimpleExoPlayer having been called
 * earlier.
 */
package com.google.exoplayer

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.hihonor.secure.android.common.ssl.SecureApacheSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureSSLSocketFactory
import com.hihonor.secure.android.common.ssl.SecureX509TrustManager
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object XExoPlayer {

    /**
     * Created once by getSimpleExoPlayer and shared by every later setVideoUrl call.
     */
    private var cacheDataSourceFactory: CacheDataSource.Factory? = null
    /**
     * 50000 ms becomes 50,000,000 µs, so MIN_BUFFER_US is 25,000,000 µs.
     */
    private val MAX_BUFFER_US: Long = C.msToUs(50000)

    //最小缓存
    private val MIN_BUFFER_US: Long = MAX_BUFFER_US / 2


    @Synchronized
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class
    )
    fun getSimpleExoPlayer(context: Context): SimpleExoPlayer {
        //轨道选择器
        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        // Converting back gives minBufferMs 25000 and maxBufferMs 50000; the two zeros that follow
        // allow playback to start or resume without a buffered threshold.
        val minBufferMs = C.usToMs(MIN_BUFFER_US).toInt()
        val maxBufferMs = C.usToMs(MAX_BUFFER_US).toInt()
        //缓冲控制
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                0,
                0
            )
            .setPrioritizeTimeOverSizeThresholds(false)
            .setTargetBufferBytes(C.LENGTH_UNSET).build()
        //带宽计数器
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        //渲染器
        val renderersFactory = DefaultRenderersFactory(context)


        //使用OKHttp作为扩展时,采用的下方代码
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .sslSocketFactory(
                SecureSSLSocketFactory.getInstance(context),
                SecureX509TrustManager(context, true)
            )
            .hostnameVerifier(SecureApacheSSLSocketFactory.STRICT_HOSTNAME_VERIFIER)

        // Every call builds a new OkHttp client with 15-second timeouts and connection retries.
        val okHttpHttpDataSourceFactory = OkHttpDataSource.Factory(okHttpClientBuilder.build())
        //加载数据源工厂
        val defaultDataSourceFactory = DefaultDataSourceFactory(context, okHttpHttpDataSourceFactory)

        //缓存数据源工厂
        val cache = XExoCache.getCache(context)
        // Only the first caller's data source factory is captured here; later players reuse it.
        if (null == cacheDataSourceFactory) {
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache).setUpstreamDataSourceFactory(defaultDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR) //FLAG_IGNORE_CACHE_ON_ERROR
        }
        // The player's default media source factory uses the uncached network factory; cached
        // loading happens only through setVideoUrl.
        return SimpleExoPlayer.Builder(context, renderersFactory)
                //多媒体资源工厂(播放资源工厂类, 根据不同的资源类型做出不同的播放操作) 这里传入的加载资源工厂, 因此我们也可以使资源支持缓存
                .setMediaSourceFactory(DefaultMediaSourceFactory(defaultDataSourceFactory))
                .setTrackSelector(trackSelector).setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter).build()
    }

    /**
     * Replaces the player's current media with the given URL.
     */
    fun setVideoUrl(
        player: SimpleExoPlayer,
        videoUrl: String
    ) {
        //简单的资源加载代码
        val mediaItem = MediaItem.fromUri(videoUrl)
        // The cached factory exists only after getSimpleExoPlayer has run at least once.
        if (null != cacheDataSourceFactory) { // 带缓存的资源加载
            //获取多媒体资源
            val mediaSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory!!)
            val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

            // Passing true resets the playback position and state to the start of the new source.
            player.setMediaSource(mediaSource, true)
        } else {  // 不带缓存的资源加载
            // Without the cached factory, the player's own media source factory resolves the item.
            player.setMediaItem(mediaItem)
        }
    }
}
