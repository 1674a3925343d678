/*
 * Loads the car-service list in viewModelScope and publishes it to observers of items once
 * request() completes.
 */
package com.drarotia.launcher.main.carservice.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.CarServiceApi
import app.network.ApiClient
import app.result.dataOrNull
import com.sf.base.CarService.CarServiceItemList
import kotlinx.coroutines.launch

class CarServiceViewModel : ViewModel() {

    private val mutableItems = MutableLiveData<CarServiceItemList>(null)
    val items: LiveData<CarServiceItemList> = mutableItems

    fun request() {
        viewModelScope.launch {
            ApiClient.ServiceCreator.createService(CarServiceApi::class.java)
                .listCarServices()
                .dataOrNull()
                .let {
                    // When dataOrNull yields null, an empty built list is posted instead, so
                    // observers never see null after a finished request; before the first request
                    // items holds null.
                    mutableItems.value = it ?: CarServiceItemList.newBuilder().build()
                }
        }
    }

}
