/*
 * Lists com.hihonor.gamecenter.com_utils.image.GCGlideModule in an @Index annotation on an empty
 * class so Glide can discover it as a module.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
        modules = "com.hihonor.gamecenter.com_utils.image.GCGlideModule"
)
public class GlideIndexer_GlideModule_com_hihonor_gamecenter_com_utils_image_GCGlideModule {
}
