/*
 * Pages wallpapers from WallpaperApi into one growing list, published through the wallpapers
 * LiveData and filtered by the type, sort, ratio and category fields. A refresh restarts at page
 * 1, clears the list and bumps a generation number, so replies to older requests are dropped.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.WallpaperApi
import app.network.ApiClient
import app.result.getData
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger
import kotlinx.coroutines.launch

class WallpaperItemViewModel : ViewModel() {

    val wallpapers = MutableLiveData<List<Wallpapger.SFWallpaper>>()
    var loading = false
    var page = 1
    var hasMore = true
    var type = "-1"
    var sort = "1"
    var ratio = "16:9"
    var category = "all"

    private val wallpaperList = arrayListOf<Wallpapger.SFWallpaper>()
    /**
     * Counts refreshes. Each launched request keeps its own copy and throws its reply away if a
     * refresh happened in the meantime.
     */
    private var generation = 0

    fun request(refresh: Boolean) {
        this.loading = true
        if (refresh) {
            generation++
            page = 1
            if (wallpaperList.isNotEmpty()) {
                wallpaperList.clear()
            }
        }

        // On Android 7.x without the hardware decoder preference, only type "0" is requested
        var decoder = 1
        // This check runs on every request. Once it sets type to "0", the field stays "0" for all
        // later requests as well.
        if (!SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) {
            if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
                decoder = 0
            }
        }
        if (decoder == 0) {
            type = "0"
        }

        val requestGeneration = generation
        viewModelScope.launch {
            // A type of "-1" and a category of "all" are sent as null, which leaves that filter
            // out of the query.
            val response = ApiClient.createService(WallpaperApi::class.java).listWallpapers(
                sort, ratio,
                if (type == "-1") null else type,
                if (category == "all") null else category,
                page
            )

            if (requestGeneration != generation) return@launch
            val data = response.getData<Wallpapger.SFWallPapgerList>()
            if (data == null && !refresh) {
                // Keep the failed page so the next load-more asks for it again
                page--
                loading = false
                return@launch
            }
            // A failed refresh still sets hasMore to true and publishes the emptied list. A
            // successful but empty page ends paging.
            hasMore = if (data != null) {
                data.listList.isNotEmpty()
            } else true

            if (data != null && !data.listList.isNullOrEmpty()) {
                wallpaperList.addAll(data.listList)
            }

            // The same mutable list is posted every time, so observers see it grow in place.
            wallpapers.value = wallpaperList
            loading = false
        }
    }
}
