/*
 * Fetches the info news list from the network API each time request is called and publishes it as
 * LiveData.
 */
package com.drarotia.launcher.service.plugin.builtin.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.InfoNewsApi
import com.sf.base.InfoNewsOuterClass
import kotlinx.coroutines.launch
import app.network.ApiClient
import app.result.dataOrNull

class InfoPluginViewModel : ViewModel() {

    val newsList = MutableLiveData<List<InfoNewsOuterClass.InfoNews>?>()

    fun request() {
        // Runs on the main dispatcher and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val newsApi = ApiClient.createService(InfoNewsApi::class.java)
            val list = newsApi.listInfoNews().dataOrNull()
            // A null result clears any list shown before.
            newsList.value = list?.infoNewsList
        }
    }
}
