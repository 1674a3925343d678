package cache

import app.storage3.CachePaths
import java.io.File

/** Where downloaded video wallpapers are cached (WallpaperService.checkCacheVideoFile). */
object VCacheUtils {
    val cacheDir: String = CachePaths.wallpaperDir + File.separator + "video"
}
