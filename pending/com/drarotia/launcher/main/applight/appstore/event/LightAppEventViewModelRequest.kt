package com.drarotia.launcher.main.applight.appstore.event

import app.api.LightAppApi
import com.sf.base.LightAppOuterClass
import lightapp.LightAppEventViewModel
import app.network.ApiClient
import result.getData

suspend fun LightAppEventViewModel.request() {
    val service = ApiClient.ServiceCreator.createService(LightAppApi::class.java)

    val result = service.listAppsByEvent(keyword)

    val response = getData<LightAppOuterClass.LightAppList>(result)
    // A null result from getData becomes an empty list, so observers still receive a value.
    lightApps.value = response?.appsList ?: arrayListOf()
}
