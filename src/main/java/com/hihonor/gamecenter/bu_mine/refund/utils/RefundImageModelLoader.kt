/*
 * Tells Glide how to load a PostImageUrl as an InputStream. Every model is accepted, and each load
 * gets a new RefundFileDateFetcher. The Factory is what RefundImageGlideModule registers.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.hihonor.gamecenter.bu_mine.refund.bean.PostImageUrl

import java.io.InputStream

class RefundImageModelLoader : ModelLoader<PostImageUrl, InputStream> {
    override fun buildLoadData(
        model: PostImageUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The model is the cache key, so cache hits depend on PostImageUrl's equals and hashCode.
        // Width, height and options are ignored.
        return ModelLoader.LoadData<InputStream>(
            model,
            RefundFileDateFetcher(model)
        )
    }

    /**
     * Every PostImageUrl is accepted, so this loader serves any model of that class.
     */
    override fun handles(url: PostImageUrl): Boolean {
        return true
    }

    class Factory : ModelLoaderFactory<PostImageUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PostImageUrl, InputStream> {
            return RefundImageModelLoader()
        }

        /**
         * Nothing is held, so teardown has nothing to release.
         */
        override fun teardown() = Unit

    }
}
