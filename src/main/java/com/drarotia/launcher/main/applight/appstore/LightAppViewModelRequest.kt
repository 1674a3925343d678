/*
 * Fetches the app types in viewModelScope and posts the result's typesList, or null when getData
 * yields none, to mutableTypes for the fragment's observer.
 */
package com.drarotia.launcher.main.applight.appstore

import androidx.lifecycle.viewModelScope
import app.api.LightAppApi
import kotlinx.coroutines.launch
import app.network.ApiClient.ServiceCreator
import app.result.getData

fun LightAppViewModel.request() {
    viewModelScope.launch {
        ServiceCreator.createService(LightAppApi::class.java).listAppTypes().getData()?.typesList.let {
            mutableTypes.value = it
        }
    }
}
