/*
 * Finds installed apps that have a newer store version and writes them to the view model's
 * appUpdates. The requests for all chunks run at the same time in the caller's scope. Their
 * results are then merged and checked against the local version codes.
 */
package com.drarotia.launcher.main.appmanager.update

import app.api.AppStoreApi
import com.sf.base.appinfo.Sfgj
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.network.ApiClient
import app.result.getData

// Queries the store in chunks of 20 packages and publishes the apps whose remote version is newer than the installed one
suspend fun CoroutineScope.loadUpdates(viewModel: AppUpdateViewModel, locals: List<LocalAppInfo>) {
    val pkgNames = locals.map { it.pkg }.filter { it.isNotEmpty() }
    // An empty list is still published, so observers get a value even when no installed app has a
    // package name.
    if (pkgNames.isEmpty()) {
        viewModel.appUpdates.value = arrayListOf()
        return
    }

    val packages = pkgNames.chunked(20).map { packageChunk ->
        async {
            ApiClient.getService(AppStoreApi::class.java)
                .listAppsByPackages(packageChunk.joinToString(","))
        }
    }

    // The merge puts later chunks first: for chunks A, B, C the result is C+B+A, and a null chunk
    // adds nothing; the early return above keeps the list non-empty, which reduceRight needs.
    val remoteAppList = packages.map { it.await().getData() }.reduceRight { remoteApps, acc ->
        Sfgj.AppInfoList.newBuilder()
            .addAllApps((acc?.appsList ?: arrayListOf()) + (remoteApps?.appsList ?: arrayListOf()))
            .build()
    }

    val updates = arrayListOf<Sfgj.AppInfo>()
    remoteAppList?.appsList?.forEach { remote ->
        val localApp = locals.find { it.pkg == remote.packageName } ?: return@forEach
        if (localApp.versionCode < remote.versionCode) {
            updates.add(remote)
        }
    }
    viewModel.appUpdates.value = updates
}
