/*
 * Builds a LightAppApi service, lists the apps matching this view model's keyword, and stores the
 * resulting list in lightApps.
 */
package com.drarotia.launcher.main.applight.appstore.event

import app.api.LightAppApi
import com.sf.base.LightAppOuterClass
import app.lightapp.LightAppListViewModel as LightAppEventViewModel
import app.network.ApiClient
import app.result.ResultKt.getData

suspend fun LightAppEventViewModel.request() {
    val service = ApiClient.ServiceCreator.createService(LightAppApi::class.java)

    val result = service.listAppsByEvent(keyword)

    val response = getData<LightAppOuterClass.LightAppList>(result)
    // When getData yields null, an empty list is stored instead, so lightApps is never set to null
    // here.
    lightApps.value = response?.appsList ?: arrayListOf()
}
