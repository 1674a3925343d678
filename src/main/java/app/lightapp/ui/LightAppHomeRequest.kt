package app.lightapp.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.api.LightAppApi
import app.network.ApiClient
import app.result.ResultKt.getData
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.sf.base.LightAppOuterClass
import kotlinx.coroutines.launch

/**
 * Fills the light-app home: the recently used apps (history, while owner is alive) followed by the
 * hot apps from the store (GET /lightapp/apps_by_event?event=hot) that are not in the history.
 */
fun LightAppListViewModel.request(owner: LifecycleOwner) {
    LightAppHistoryService.instance.apps.observe(owner) { LightAppListViewModel.mergeHistory(this) }
    viewModelScope.launch {
        val hot = getData<LightAppOuterClass.LightAppList?>(ApiClient.create(LightAppApi::class.java).listAppsByEvent("hot"))
        pendingApps.clear()
        hot?.appsList?.let { pendingApps.addAll(it) }
        LightAppListViewModel.mergeHistory(this@request)
    }
}
