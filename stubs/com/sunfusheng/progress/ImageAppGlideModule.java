/*
 * Stand-in for the generated Glide API of GlideImageView (com.sunfusheng, not served by any
 * registry): this one @GlideModule lets Glide's own annotation processor (glide compiler 4.8.0)
 * generate GlideApp, GlideRequests, GlideRequest and GlideOptions in this package.
 */
package com.sunfusheng.progress;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class ImageAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
