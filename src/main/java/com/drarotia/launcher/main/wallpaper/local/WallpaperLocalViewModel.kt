/*
 * Pages the user's own wallpapers from WallpaperApi into one growing list, published through
 * localWallpapers. A refresh restarts at page 1 and clears the list. staticWallpapers is never
 * written here; requestStaticWallpaperList fills it.
 */
package com.drarotia.launcher.main.wallpaper.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.WallpaperApi
import app.network.ApiClient
import app.result.getData
import com.sf.base.Wallpapger
import kotlinx.coroutines.launch

class WallpaperLocalViewModel : ViewModel() {

    val staticWallpapers = MutableLiveData<List<Wallpapger.SFWallpaper>>()
    val localWallpapers = MutableLiveData<List<Wallpapger.SFWallpaper>>()
    var loading = false
    var page = 1
    var hasMore = true

    private val localWallpaperList = arrayListOf<Wallpapger.SFWallpaper>()

    /**
     * There is no generation check here: a reply is applied whenever it arrives, even after a
     * later refresh has cleared the list.
     */
    fun request(refresh: Boolean) {
        this.loading = true
        if (refresh) {
            page = 1
            if (localWallpaperList.isNotEmpty()) {
                localWallpaperList.clear()
            }
        }

        viewModelScope.launch {
            val response = ApiClient.createService(WallpaperApi::class.java).listMineWallpapers(page)

            val data = response.getData<Wallpapger.SFWallPapgerList>()
            if (data == null && !refresh) {
                // Keep the failed page so the next load-more asks for it again
                page--
                loading = false
                return@launch
            }
            // A failed refresh still sets hasMore to true and publishes the cleared list. A
            // successful but empty page ends paging.
            hasMore = if (data != null) {
                data.listList.isNotEmpty()
            } else true

            if (data != null && !data.listList.isNullOrEmpty()) {
                localWallpaperList.addAll(data.listList)
            }

            // This posts the same mutable list that deleteLocalWallpaper later edits directly
            // through the LiveData value.
            localWallpapers.value = localWallpaperList
            loading = false
        }
    }
}
