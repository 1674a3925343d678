/*
 * Once the player reports the wallpaper video prepared, passes the stored texture view to
 * WallpaperVideoTextureView.resetPlayer.
 */
package wallpaper;

import com.drarotia.launcher.main.widgets.video.VideoPlayer;
import com.drarotia.launcher.main.widgets.video.WallpaperVideoTextureView;

public final class WallpaperVideoPreparedCallback implements VideoPlayer.WallpaperVideoCallback {
    public final WallpaperVideoTextureView textureView;

    public WallpaperVideoPreparedCallback(WallpaperVideoTextureView view) {
        textureView = view;
    }

    @Override
    public final void onVideoPrepared() {
        WallpaperVideoTextureView.resetPlayer(textureView);
    }
}
