package com.drarotia.launcher.main.appdetail.item.relative

import app.api.AppStoreApi
import app.result.dataOrNull
import app.launcher.AppListViewModel
import app.network.ApiClient

// Loads the apps related to the app with id [AppListViewModel.query]
suspend fun AppListViewModel.request() {
    // postValue works from any thread; a null response posts null.
    appList.postValue(
        ApiClient.create(AppStoreApi::class.java).getRelatedApps(query).dataOrNull()?.appsList
    )
}
