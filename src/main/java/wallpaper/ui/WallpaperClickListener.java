/*
 * Opens the wallpaper preview screen. When ClickGuard does not flag the tap as too fast, it puts
 * the held SFWallpaper into a Bundle under "key_wallpaper" and navigates to
 * R.id.wallpaperPreviewFragment from the tapped view via NavRouter.
 */
package wallpaper.ui;

import android.os.Bundle;
import android.view.View;

import com.sf.base.Wallpapger;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.router.NavRouter;

import util.ClickGuard;

public final class WallpaperClickListener implements View.OnClickListener {
    public final Wallpapger.SFWallpaper wallpaper;

    public WallpaperClickListener(Wallpapger.SFWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_wallpaper", wallpaper);
        NavRouter.navigateById(view, R.id.wallpaperPreviewFragment, bundle);
    }
}
