/*
 * Registers a Glide module that turns off manifest parsing, so Glide loads no module entries
 * declared in the manifest.
 */
package com.drarotia.launcher.init;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public final boolean isManifestParsingEnabled() {
        return false;
    }
}
