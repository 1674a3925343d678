/*
 * When invoked, builds a Wallpapger.SFWallpaper message from the item's wallpaper fields and
 * navigates from the given view to the wallpaper preview screen, passing that message in the
 * arguments Bundle.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.os.Bundle
import android.view.View
import com.sf.base.Wallpapger
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

class GotoWallpaperSet(
    private val view: View,
    private val infoBean: InfoNewsBean
): () -> Unit {

    override fun invoke() {
        // infoBean.wallpaper must be set before invoke is called; a null wallpaper throws
        // NullPointerException here.
        infoBean.wallpaper!!.let {
            val wallpaper =
                Wallpapger.SFWallpaper.newBuilder().setId(it.id).setImage(
                    Wallpapger.Image.newBuilder().setUrl(it.url)
                        .setUrlThumnail(it.urlThumnail).setUrlBlur(it.urlBlur)
                        .setAvgColor(it.avgColor).build()
                ).build()
            // hideMap is called before navigating.
            FloatAmapController.instance.hideMap()
            NavRouter.navigateById(view, R.id.wallpaperPreviewFragment, Bundle().apply {
                // The preview destination must read the wallpaper under this exact key.
                putSerializable("key_wallpaper", wallpaper)
            })
        }
    }
}
