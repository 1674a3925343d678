/*
 * Loads one category of store apps page by page and publishes the list gathered so far as
 * LiveData. The keyword must be set before request(). loadMore() moves to the next page only when
 * no request is running.
 */
package com.drarotia.launcher.main.appstore.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppStoreApi
import com.sf.base.appinfo.Sfgj
import app.result.ResultKt.showError
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.result.onFailed
import app.result.onSuccess

class AppStoreItemViewModel : ViewModel() {

    private val appList = MutableLiveData<List<Sfgj.AppInfo>>()
    val appListData: LiveData<List<Sfgj.AppInfo>> = appList

    var keyword: String = ""
    var hasMore: Boolean = true
    private var page: Int = 1
    private var loading: Boolean = false

    fun loadMore() {
        if (!loading) {
            // With page 1 loaded, this asks for page 2.
            page++
            request()
        }
    }

    fun request() {
        loading = true
        viewModelScope.launch {
            val result = ApiClient.create(AppStoreApi::class.java).listApps(keyword, page)
            result.onSuccess {
                // An empty page ends paging.
                hasMore = body.appsList.isNotEmpty()
                // Appends to a new copy of the current list, so each emission is a distinct list
                // holding every page.
                val apps = (appList.value ?: ArrayList()).toMutableList()
                body.appsList?.let { apps.addAll(it) }
                appList.value = apps
            }
            result.onFailed {
                error?.let { showError(it) }
                // The failed page is requested again next time
                if (page > 1) {
                    // If page 2 fails, the page goes back to 1, so the next loadMore asks for page
                    // 2 again.
                    page--
                }
            }
            loading = false
        }
    }
}
